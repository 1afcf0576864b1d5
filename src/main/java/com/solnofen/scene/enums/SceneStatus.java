/*
 * Marks a scene as enabled or disabled.
 */
package com.solnofen.scene.enums;

/**
 * 场景状态
 */
public enum SceneStatus {
    ENABLED,
    DISABLED
}
