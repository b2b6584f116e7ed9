/*
 * Plain serializable record of one category row, filled by CategoryRepository from columns by
 * position and read through its getters.
 */
package com.talvero.model;

import java.io.Serializable;

public class Category implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String title;
	public String description;
	public String iconName;


	public String getDescription()
	{
		return description;
	}
	public String getTitle()
	{
		return title;
	}
	public String getIconName()
	{
		return iconName;
	}
	public int getId()
	{
		return id;
	}
}
