/*
 * Holds top-level categories and a private array of subcategories and resolves them by id; each
 * category's subCategories array lists the ids that getSubCategories turns back into objects.
 */
package com.example.wclibrary.models

class CategoriesHolder(val categories: Array<Category> , private val subCategories: Array<Category>){




    companion object{
        class Category(
            val id: Int,
            val name: String ,
            val image: String,
            val description: String,
            val subCategories: IntArray
        ){


        }
    }

    fun getCategory(id:Int): Category {
        for (category in categories) if (category.id == id) return category
        throw IllegalArgumentException("Category not found!")
    }

    fun getSubCategory(id:Int):Category{
        for (category in subCategories) if (category.id == id) return category
        throw  IllegalArgumentException("SubCategory not found!")
    }

    fun getSubCategories(id:IntArray): Array<Category> {
        val res = mutableListOf<Category>()
        // Results follow the order of the subCategories array, not the requested ids. A duplicate
        // id adds nothing extra, and unknown ids are dropped, so the result can be empty.
        for (category in subCategories) if (id.contains(category.id)) res.add(category)
        return res.toTypedArray()
    }

}
