/*
 * Checks how a merge request reads its config JSON string into a map and answers key lookups. It
 * also checks that toString hides the object keys and the digest, and that a whole request binds
 * from JSON.
 */
package com.solnofen.api.bean.request.integrate;

import com.alibaba.fastjson.JSON;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FileIntegrateRequestTest {

    @Test
    void configSettingsAreReadFromTheConfigJson() {
        FileIntegrateRequest request = new FileIntegrateRequest();
        request.setConfig("{\"merge\":\"TRUE\",\"b\":\"1\",\"a\":\"2\",\"off\":\"false\"}");

        assertEquals(4, request.getInternalConfigMap().size());
        // "TRUE" counts as set, while "false" and an absent key do not; the JSON test below also
        // treats lower-case "true" as set.
        assertTrue(request.isConfigSetTrue("merge"));
        assertFalse(request.isConfigSetTrue("off"));
        assertFalse(request.isConfigSetTrue("missing"));
        // With a null expected value, hasConfig checks only that the key exists, so "off" passes
        // despite its false value.
        assertTrue(request.hasConfig("off", null));
        assertFalse(request.hasConfig("missing", null));
        assertTrue(request.hasConfig("a", "2"));
        assertFalse(request.hasConfig("a", "3"));
        assertEquals("1", request.getConfig("b", "x"));
        assertEquals("x", request.getConfig("missing", "x"));
        // sortedConfig writes the keys in name order (a, b, merge, off), though they were given as
        // merge, b, a, off.
        assertEquals("{\"a\":\"2\",\"b\":\"1\",\"merge\":\"TRUE\",\"off\":\"false\"}", request.sortedConfig());

        // A second setConfig replaces the map rather than adding to it, so merge is gone
        // afterwards.
        request.setConfig("{\"a\":\"9\"}");
        assertEquals("9", request.getConfig("a", null));
        assertFalse(request.hasConfig("merge", null));
    }

    @Test
    void blankConfigGivesAnEmptyMapAndNoSortedConfig() {
        FileIntegrateRequest request = new FileIntegrateRequest();
        // A whitespace-only config yields an empty map and a null sortedConfig, not an empty
        // object.
        request.setConfig("  ");

        assertTrue(request.getInternalConfigMap().isEmpty());
        assertFalse(request.isConfigSetTrue("merge"));
        assertNull(request.sortedConfig());
    }

    @Test
    void toStringLeavesOutObjectKeysAndDigest() {
        FileIntegrateRequest request = new FileIntegrateRequest();
        request.setName("merged");
        request.setInputParameterFileObjectKey("input-key");
        request.setConfigFileObjectKey("config-key");
        request.setConfigDigest("digest");

        String text = request.toString();
        assertTrue(text.contains("name='merged'"));
        assertFalse(text.contains("input-key"));
        assertFalse(text.contains("config-key"));
        assertFalse(text.contains("digest"));
    }

    @Test
    void wholeRequestReadsFromJson() {
        FileIntegrateRequest request = JSON.parseObject("{\"name\":\"merged\",\"priority\":3,"
                + "\"sources\":[{},{}],\"floorMapping\":[{}],\"propertyOverrides\":[{},{},{}],"
                + "\"ruleFileIds\":[7],\"config\":\"{\\\"merge\\\":\\\"true\\\"}\"}", FileIntegrateRequest.class);

        assertEquals("merged", request.getName());
        assertEquals((byte) 3, request.getPriority());
        assertEquals(2, request.getSources().size());
        assertEquals(1, request.getFloorMapping().size());
        assertEquals(3, request.getPropertyOverrides().size());
        assertEquals(7L, request.getRuleFileIds().get(0));
        assertTrue(request.isConfigSetTrue("merge"));
    }
}
