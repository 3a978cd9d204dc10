/*
 * Converts between Date and text using day-first patterns: dd/MM/yyyy, dd/MM/yyyy HH:mm, or HH:mm
 * for the time alone. Each method builds a new SimpleDateFormat on every call, so no formatter
 * object is shared between threads.
 */
package eflow.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

	public static String format(Date dt) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(dt);
	}	
	
	public static Date unformat(String data) throws ParseException {
		SimpleDateFormat sdf;
		
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		return (sdf.parse(data));
	}
	
	public static Date unformat2(String data) throws ParseException {
		SimpleDateFormat sdf;
		
		// With no time in the pattern, the parsed Date falls at midnight in the default time zone.
		sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		return (sdf.parse(data));
	}	
	
	/**
	 * Joins date and time with one space so the text matches dd/MM/yyyy HH:mm; a time not in HH:mm
	 * form makes parse throw ParseException.
	 */
	public static Date unformat(String data, String hora) throws ParseException {
		SimpleDateFormat sdf;
		
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		return (sdf.parse(data + " " + hora));
	}
	
	public static String getDateOnly(Date dt) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		return sdf.format(dt);
	}
	
	public static String getTimeOnly(Date dt) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		
		return sdf.format(dt);		
	}
	
	public static void main(String[] args) {
		new Date(System.currentTimeMillis());
	}
}
