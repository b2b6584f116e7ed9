/*
 * Holds the language code that AppController.onCreate turns into the app's startup locale.
 */
package com.talvero.core;

public class LanguageConfig {
	public static String languageCode = "vi";
}
