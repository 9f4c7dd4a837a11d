/*
 * The colours a stock search keyword chip can carry; a keyword without one gets Default.
 */
package com.pelnodor.luma.domain.entity.storyblocks

enum class ValsaraKeywordColor {
    Default,
    Blue,
    Green,
    Yellow,
}
