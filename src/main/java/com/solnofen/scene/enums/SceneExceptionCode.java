/*
 * Pairs each scene error key with a message pattern. Patterns containing {0} take one argument,
 * while SCENE_JSON_NOT_VALID takes none.
 */
package com.solnofen.scene.enums;

public enum SceneExceptionCode {

    MYSQL_INIT_FAILED("mysql.init.failed", "no database: [{0}] exists, and initialization failed"),
    
    SCENE_NOT_FOUNT("scene.not.found", "scene not found, id: [{0}]"),
    
    SCENE_JSON_NOT_VALID("scenejson.not.valid","scene json is invalid"),
    
    SCENE_DATA__VALID("datastorege.exception","datastorege.exception:{0}");

    private String code;
    private String messageFormat;

    /**
     * Both values are fixed at construction and are only read back through the getters.
     */
    private SceneExceptionCode(String code, String format) {
        this.code = code;
        this.messageFormat = format;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessageFormat() {
        return this.messageFormat;
    }
}
