/*
 * Lists HTTP request methods as constants: POST, GET and DELETE.
 */
package com.alvaza.tdlibrary.netowrkingv2;

public enum RequestType {
    POST,
    GET,
    DELETE
}
