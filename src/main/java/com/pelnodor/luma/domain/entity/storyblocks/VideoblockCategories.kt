/*
 * Gives a mutable list of category items its own type; it starts empty.
 */
package com.pelnodor.luma.domain.entity.storyblocks

class VideoblockCategories : ArrayList<VideoblockCategoriesItem>()
