/*
 * Reads the categories of one group from the bundled database. loadCategories installs the asset
 * file if needed and opens it. It maps each category row whose cate matches into a Category, then
 * closes cursor and helper before returning.
 */
package com.talvero.dao;

import android.content.Context;
import android.database.Cursor;

import com.talvero.core.DatabaseHelper;
import com.talvero.model.Category;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryRepository {
	private DatabaseHelper helper;

	public CategoryRepository(Context context) {
		this.helper = new DatabaseHelper(context);
	}

	public ArrayList<Category> loadCategories(int cate) {
		ArrayList<Category> categories = new ArrayList<>();
		try {
			helper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		helper.openDataBase();
		Cursor cursor = helper.query("Select * from category where cate = ?", new String[] { "" + cate });
		// With no matching row the loop never runs and the list comes back empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Category category = new Category();
			category.id = cursor.getInt(0);
			category.title = cursor.getString(1);
			category.description = cursor.getString(2);
			category.iconName = cursor.getString(3);
			categories.add(category);
			cursor.moveToNext();
		}
		cursor.close();
		helper.close();
		return categories;
	}
}
