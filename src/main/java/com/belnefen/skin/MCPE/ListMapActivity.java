/*
 * Reuses the mods list screen unchanged, reading the feed's Maps array instead.
 */
package com.belnefen.skin.MCPE;

import com.belnefen.skin.others.ConstantFile;

public class ListMapActivity extends ListAddonsActivity {
    @Override
    protected String feedArray() {
        return ConstantFile.var_mapsArray;
    }
}
