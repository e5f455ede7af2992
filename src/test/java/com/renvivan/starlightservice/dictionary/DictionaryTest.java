/*
 * Checks that Dictionary maps ids to names and names to ids within a category, and that a value
 * with no match, or an unknown category, comes back unchanged rather than failing.
 */
package com.renvivan.starlightservice.dictionary;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DictionaryTest {
    private final Dictionary dictionary = Dictionary.getInstance();

    @Test
    public void idsAndNamesMapBothWaysAndMissesComeBackUnchanged() {
        // The same pair read in both directions ("2" to "女性" and back) shows the two lookups
        // agree.
        assertEquals("女性", dictionary.id2name("2", Dictionary.XB));
        assertEquals("2", dictionary.name2id("女性", Dictionary.XB));
        assertEquals("朋友", dictionary.id2name("220", Dictionary.YFZGX));
        // A round trip on a miss: "x" has no name, so id2name gives "x" back and name2id turns it
        // into "x" again.
        assertEquals("x", dictionary.name2id(dictionary.id2name("x", Dictionary.ZYLB), Dictionary.ZYLB));
        assertEquals("7", dictionary.id2name("7", Dictionary.XB));
        assertEquals("某某", dictionary.name2id("某某", Dictionary.MZ));
        assertEquals("1", dictionary.id2name("1", "NONE"));
        // A null id is expected to come back as an empty string, not null.
        assertEquals("", dictionary.id2name(null, Dictionary.XB));
        assertEquals("", dictionary.name2id("", Dictionary.XB));
        assertTrue(dictionary.getList("NONE").isEmpty());
    }
}
