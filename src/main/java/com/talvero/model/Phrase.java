/*
 * Holds one phrase as public fields, which travel between screens as a Parcel extra; the getters
 * expose some of those fields under other names.
 */
package com.talvero.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the phrase2 table, filled by PhraseRepository.
 */
public class Phrase implements Parcelable {
	public int id;
	public int categoryId;
	public String text;
	public String reading;
	public String meaning;
	public int level;
	public int priority;
	public String note;
	public String example;

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them, with ints and strings
	 * interleaved; a field added to one side but not the other would shift every later value.
	 */
	public static final Creator<Phrase> CREATOR = new Creator<Phrase>() {
		@Override
		public Phrase createFromParcel(Parcel in)
		{
			Phrase phrase = new Phrase();
			phrase.id = in.readInt();
			phrase.categoryId = in.readInt();
			phrase.text = in.readString();
			phrase.reading = in.readString();
			phrase.meaning = in.readString();
			phrase.level = in.readInt();
			phrase.priority = in.readInt();
			phrase.note = in.readString();
			phrase.example = in.readString();
			return phrase;
		}

		@Override
		public Phrase[] newArray(int size)
		{
			return new Phrase[size];
		}
	};

	public Phrase()
	{
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(id);
		out.writeInt(categoryId);
		out.writeString(text);
		out.writeString(reading);
		out.writeString(meaning);
		out.writeInt(level);
		out.writeInt(priority);
		out.writeString(note);
		out.writeString(example);
	}

	@Override
	public int describeContents()
	{
		// Zero, because the parcel carries no file descriptors.
		return 0;
	}

	public int getId()
	{
		return id;
	}
	public String getWord()
	{
		return text;
	}
	public String getPronounce()
	{
		return reading;
	}
	public String getTranslation()
	{
		return meaning;
	}
	/**
	 * The name of the phrase's sound in res/raw; no column holds one, so it is built from the id.
	 */
	public String getAudio()
	{
		// Example: a phrase with id 2 gives phrase_2, the raw resource the sound tests look up.
		return "phrase_" + id;
	}
}
