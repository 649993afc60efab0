/*
 * IntDef restricting int parameters to five ad-type constants; lint flags any other value,
 * including 4.
 */
package com.sy.module_ad_switch_manager;

import androidx.annotation.IntDef;

@IntDef({AdType.ADTYPE_CSJ, AdType.ADTYPE_GM, AdType.ADTYPE_KS, AdType.ADTYPE_GDT, AdType.ADTYPE_TP})
public @interface AdType {
    int ADTYPE_CSJ = 0;
    int ADTYPE_GM = 1;
    int ADTYPE_KS = 2;
    int ADTYPE_GDT = 3;
    int ADTYPE_TP = 5;

}
