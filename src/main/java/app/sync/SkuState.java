/*
 * Four SKU purchase states, with ordinals from 0 (unpurchased) to 3 (purchased and acknowledged).
 */
package app.sync;

public enum SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
}
