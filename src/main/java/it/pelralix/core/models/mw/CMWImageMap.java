package it.pelralix.core.models.mw;

/**
 * One "mw_image" entry of the microwave content: the image id and its string id, as read by
 * CMWImageMapAdapter.
 */
public class CMWImageMap {
    public String id;
    public String id_string;
}
