/*
 * A final, non-instantiable class with no members or fields.
 */
package com.mpaas.convert.project.main.fat.aar;

public final class FatAarResources {

    private FatAarResources() {
        // Empty block
    }
}
