/*
 * Pairs each server error constant with a fixed integer id that getId returns, with the unrelated
 * case carrying -1 instead of a positive code.
 */
package it.pelralix.core.activities.enrollment.utilities;

public enum CNYServerErrorCode {


    CNYServerErrorUnrelated(-1),
    CNYServerErrorUkSerial(442),
    CNYServerErrorCodeGeneral(422),
    CNYServerErrorCodeBrandError(2006),
    CNYServerErrorCodeCompatibleError(2008),
    CNYServerErrorCodeDateBarrier(2009),
    CNYServerErrorCodeConnection(2010);

    private final int id;

    private CNYServerErrorCode(int id){
        this.id = id;
    }

    public int getId() { return id; }
}
