/*
 * Reuses the mods list screen unchanged, reading the feed's More array instead.
 */
package com.belnefen.skin.MCPE;

import com.belnefen.skin.others.ConstantFile;

public class ListMoreActivity extends ListAddonsActivity {
    @Override
    protected String feedArray() {
        return ConstantFile.var_moreArray;
    }
}
