/*
 * Carries a result code and message with no further payload.
 */
package com.renvivan.starlightservice.entity;

public class AddEntity {

    public String code;
    public String message;


}
