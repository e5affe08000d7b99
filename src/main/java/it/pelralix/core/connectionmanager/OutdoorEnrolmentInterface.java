/*
 * Callbacks for outdoor enrolment: one pair reports whether it started, the other its result, each
 * with type, id and access level, plus a certificate on success.
 */
package it.pelralix.core.connectionmanager;

public interface OutdoorEnrolmentInterface {

    public void outdoorEnrolmentStartSuccess(String type, String id, int levelOfAccess);
    public void outdoorEnrolmentStartFailure(String type, String id, int levelOfAccess);
    public void outdoorEnrolmentResultSuccess(String type, String id, String certificate, int levelOfAccess);
    public void outdoorEnrolmentResulttFailure(String type, String id, int levelOfAccess);
}
