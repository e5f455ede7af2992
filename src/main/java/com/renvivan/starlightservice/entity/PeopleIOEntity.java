/*
 * Holds four string lists of inbound and outbound counts for thirty-day and seven-day spans.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class PeopleIOEntity {
    public List<String> in30;
    public List<String> out30;

    public List<String> in7;//七天进
    public List<String> out7;
}
