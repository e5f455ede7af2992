/*
 * Carries a result code, message and a single url string.
 */
package com.renvivan.starlightservice.entity;

public class HeadEntity {

    public String code;
    public String message;
    public String url;
}
