/*
 * Fills StaticVar with tarot data read from streams: card names one per line into cardName, and
 * three answer JSON documents into answer. getAnswerWord then looks up result text in those
 * documents. The isReadCard flag makes a second readAnswer call do nothing.
 */
package com.renralio.tarot.module;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONInfo{

    private static boolean isReadCard = false ;

	/**
	 * Looks in answer[question] under the key made from type_num, and checks the first 22 objects
	 * for a matching card_id. It returns the card_result of the first match, or "" when nothing
	 * matches or a JSON error occurs. question must be 0 to 2.
	 */
	public static String getAnswerWord(int type_num,int question, int card_num) {

		String key = String.valueOf(type_num);

		try {
			JSONArray array = StaticVar.answer[question].getJSONArray(key);

			for(int i=0;i<22;++i)
			{
				JSONObject obj = array.getJSONObject(i) ;
				if(obj.getInt("card_id") == card_num)
					return obj.getString("card_result") ;
			}

		} catch (JSONException e) {
			System.out.println(e.toString());
		}
		return "" ;
	}

	public static void readAnswer(InputStream... stream){
		if(!isReadCard){
			// Needs at least three streams. A stream that fails leaves its slot null, and the flag
			// is still set.
			for(int i=0;i<3;++i)
				try {
					StaticVar.answer[i] = readTextFile(stream[i]);
				} catch (Exception e) {
				}
			isReadCard = true ;
		}
	}


	public static void readCard(InputStream stream){
		// This method checks the flag but never sets it, so card names load only before
		// readAnswer, and each call made before then appends them again.
		if(!isReadCard){
			InputStreamReader inputReader = new InputStreamReader(stream);
			BufferedReader bufReader = new BufferedReader(inputReader);

			try {
				String temp ;
				while((temp = bufReader.readLine())!=null)
					StaticVar.cardName.add(temp) ;

				bufReader.close();
				inputReader.close();
			} catch (IOException e) {
			}

		}
	}


	private static JSONObject readTextFile(InputStream inputStream) throws IOException, JSONException  {
		InputStreamReader inputReader = new InputStreamReader(inputStream);
		BufferedReader bufReader = new BufferedReader(inputReader);
		String line;
		StringBuffer text = new StringBuffer();
		// Lines are joined without line breaks, which does not change how the JSON parses.
		while (( line = bufReader.readLine()) != null) {
			text.append(line);
		}

		bufReader.close();
		inputReader.close();

		return new JSONObject(text.toString());
	}
}
