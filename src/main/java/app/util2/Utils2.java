package app.util2;

import view.TextFormatter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.data.Mapper;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Pattern;

public final class Utils2
{
	
	/**
	 * Upper limit for the total length readAllBytes will collect; once another chunk would pass
	 * it, an OutOfMemoryError is thrown before any copy is made.
	 */
	private static final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;
	/**
	 * Size of each chunk readAllBytes allocates; every chunk but the last is filled completely.
	 */
	private static final int BUFFER_SIZE = 8192;
	
	/**
	 * ----- UUID PATTERN -----
	 * This precompiled {@link Pattern} matches standard 128-bit UUIDs formatted as:
	 * <p>
	 * {@code xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}
	 */
	/** An unsigned decimal such as a similarity threshold ("0.85"); see isUnsignedDecimal. */
	public static final Pattern PATTERN = Pattern.compile("\\d+(?:\\.\\d+)?");

	public static final Pattern uuidPattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");
	
	/*
	 ***************************
	 * 
	 * CUSTOM CONVERTER HELPERS
	 * 
	 ***************************
	 */
	public static int parseIntOrZero(String input)
	{
		// Only plain digit strings reach the parse; null, blank, signed and other text all give 0.
		return isBlank(input) == false && isUnsignedDecimal(input) ? (int) Long.parseLong(input) : 0;
	}
	
	/**
	 * Reads until the end of the stream and returns an array of exactly the bytes read; an empty
	 * stream gives an empty array. The stream is left open.
	 */
	public static byte[] readAllBytes(DataInputStream in) throws IOException
	{
		int rem = Integer.MAX_VALUE;
		byte[] buf = null;
		ArrayList<byte[]> bufs = null;
		int nread = 0;
		int count;
		
		/*   
		* Reads the stream in chunks of up to BUFFER_SIZE bytes and keeps every
		* filled chunk until the end of the stream is reached.
		*/
		
		do
		{
			// rem starts at Integer.MAX_VALUE, so in practice every chunk is BUFFER_SIZE long.
			int newsize = Math.min(rem, BUFFER_SIZE);
			byte[] temp = new byte[newsize];
			int n = 0;
			
			// A read with zero length returns 0, so this loop ends when the chunk is full; at end
			// of stream count is left at -1, which also stops the outer loop.
			while((count = in.read(temp, n, Math.min(newsize - n, rem))) > 0)
			{
				n += count;
				rem -= count;
			}
			
			if(n > 0)
			{
				// Written as a subtraction so the check itself cannot overflow, which nread + n
				// could.
				if(MAX_BUFFER_SIZE - nread < n) throw new OutOfMemoryError("Required array size too large");
				nread += n;
				
				// The first chunk is kept alone and the list is created only for a second one, so
				// short streams avoid the merge copy below.
				if(buf == null)
				{
					buf = temp;
				}
				else
				{
					if(bufs == null)
					{
						bufs = new ArrayList<>();
						bufs.add(buf);
					}
					bufs.add(temp);
				}
			}
		}
		while(count >= 0 && rem > 0);
		
		byte[] result = null;
		
		if(bufs == null)
		{
			if(buf == null)
			{
				result = new byte[0];
			}
			else
			{
				// A lone chunk is usually only partly filled; e.g. 100 bytes read gives a copy of
				// length 100, while exactly 8192 returns the chunk itself.
				result = buf.length == nread ? buf : Arrays.copyOf(buf, nread);
			}
		}
		else
		{
			// Only the last chunk can be partly filled; e.g. 20000 bytes arrive as 8192 + 8192 +
			// 3616, and remaining limits the last copy to 3616.
			result = new byte[nread];
			int remaining = nread;
			
			int offset = 0;
			for(byte[] b : bufs)
			{
				int numBytes = Math.min(b.length, remaining);
				System.arraycopy(b, 0, result, offset, numBytes);
				offset += numBytes;
				remaining -= numBytes;
			}
		}

		return result;
	}
	
	/**
	 * Carries the full current millisecond timestamp, not just the day.
	 */
	public static java.sql.Date currentDate()
	{
		return new java.sql.Date(new java.util.Date().getTime());
	}
	
	/**
	 * A Double is returned as is; strings go through Double.parseDouble, and null, unparseable
	 * strings and every other type, Integer included, give NaN.
	 */
	public static Double toDouble(Object input)
	{
		if(input instanceof Double)
		{
			return (Double) input;
		}
		else if(input instanceof String)
		{
			String s = (String) input;
			
			try
			{
				return Double.parseDouble(s);
			}
			catch(Exception ex)
			{
				return Double.NaN;
			}
		}
		else
		{
			return Double.NaN;
		}
	}
	
	/**
	 * The key repeats cyclically and the result always has a's length; a non-empty a needs a
	 * non-empty key, otherwise i % 0 throws ArithmeticException.
	 */
	public static byte[] crypt(byte[] a, byte[] key)
	{
		byte[] result = new byte[a.length];
		int i = 0;
		for(; i < a.length; i++)
		{
			result[i] = (byte) (a[i] ^ key[i % key.length]);
		}
		return result;
	}
	
	/**
	 * Pushes the last element first, so list.get(0) ends up on top of the stack; a null stack or
	 * list does nothing.
	 */
	public static void pushAllReversed(Stack stack, List list)
	{
		if(stack == null) return;
		if(list == null) return;

		for(int i = list.size() - 1; i >= 0; i--)
		{
			stack.add(list.get(i));
		}
	}
	
	public static boolean hasFlag(int input, int mask)
	{
		// True only when every bit of mask is set; a mask of 0 is always true.
		return (input & mask) == mask;
	}
	
	/**
	 * Null arrays or an array shorter than prefixSize give false; a prefixSize of 0 or less gives
	 * true for any two non-null arrays.
	 */
	public static boolean prefixEquals(byte[] a, byte[] b, int prefixSize)
	{
		if(a == null || b == null) return false;
		if(a.length < prefixSize || b.length < prefixSize) return false;
		
		for(int i = 0; i < prefixSize; i++)
		{
			if(a[i] != b[i]) return false;
		}
		
		return true;
	}
	
	/**
	 * Divides both coordinates by the gcd of their absolute values and keeps the signs, e.g.
	 * (1920, 1080) gives (16, 9) and (-4, 6) gives (-2, 3). At least one coordinate must be
	 * non-zero, otherwise the division throws ArithmeticException.
	 */
	public static int[] reduceRatio(Point point)
	{
		int a = Math.abs(point.x);
		int b = Math.abs(point.y);
		
		// Greatest common divisor by repeated subtraction
		while(true)
		{
			// With a at zero the gcd is b; e.g. (0, 5) gives (0, 1).
			if(a == 0)
			{
				a = b;
				break;
			}
			if(b == 0 || a == b) break;
			
			if(a > b)
			{
				a = a-b;
			}
			else
			{
				b = b-a;
			}
		}
		
		return new int[] { point.x/a, point.y/a };
	}
	
	/** Null and the empty text count as empty; whitespace does not (see isBlank). */
	public static boolean isEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	public static boolean isBlank(CharSequence value)
	{
		// Null, empty and whitespace-only input all count as blank.
		if(value == null) return true;
		final int length = value.length();

		boolean nonSpace = false;
		for(int i = 0; i < length; i++)
		{
			char c = value.charAt(i);
			
			if(Character.isWhitespace(c) == false)
			{
				nonSpace = true;
				break;
			}
		}
		
		return !nonSpace;
	}

	/**
	 * Checks if the given string represents a (possibly floating-point) decimal number.
	 * <p>
	 * The input may optionally begin with a '-' sign, and it must contain at least one digit.
	 * Decimal points are allowed, but scientific notation (e.g., {@code 1e3}) is not.
	 * <p>
	 * Supported examples: "123", "-45.6", "0.99"<br>
	 * Unsupported: "--5", "+5", "3.", ".5", "1e10", "abc"
	 * <p>
	 * Be aware that this Method can't handle Special values like {@link Double#NaN} and {@link Double#NEGATIVE_INFINITY}.
	 * 
	 * 
	 * @param input the string to evaluate; may be {@code null}
	 * @return {@code true} if the input is a valid signed decimal number; {@code false} otherwise or if {@code null}
	 */
	public static boolean isSignedDecimal(String input)
	{
		if(input == null) return false;
		return input.matches("^-?\\d+(?:\\.\\d+)?");
	}
	
	/**
	 * Checks if the given string represents an unsigned (potentially floating-point) decimal number.
	 * The input must include at least one digit, and must not be negative or contain extra sign symbols.
	 * <p>
	 * Examples of supported values: "0", "1", "3.14", "99.0"<br>
	 * Examples of unsupported values: "-1", "+5", ".5", "abc", "2.", "1e5"
	 * <p>
	 * Be aware that this Method can't handle Special values like {@link Double#NaN} and {@link Double#NEGATIVE_INFINITY}.
	 * 
	 * 
	 * @param input the string to evaluate; may be {@code null}
	 * @return {@code true} if the input is a valid unsigned decimal number; {@code false} otherwise or if {@code null}
	 */
	public static boolean isUnsignedDecimal(String input)
	{
		if(input == null) return false;
		return input.matches("\\d+(?:\\.\\d+)?");
	}
	
	/**
	 * Creates and returns a char based on the input <i>index</i>.
	 * 
	 * @param index
	 * The index of the Character ranging from 0 to 60.
	 * Every other index is treated as zero.
	 * 
	 * @return The corresponding Character.
	 */
	public static char toDigitChar(final int index)
	{
		// '<' is 60, so only 1 to 60 are used. 0 to 9 give '0' to '9', 10 to 35 ('#') give 'A' to
		// 'Z' via 55 + code, and 36 to 60 give 'a' to 'y' via 61 + code.
		int code = (index >= 1 && index <= '<' ? index : 0);
		char result;
		
		if(code < 10)
		{
			result = (char) ('0' + code);
		}
		else if(code > '#')
		{
			result = (char) ('=' + code);
		}
		else
		{
			result = (char) ('7' + code);
		}
		
		return result;
	}
	
	/**
	 * Formats a color value as "#AARRGGBB".
	 * 
	 * @param color The color value.
	 * @return The hexadecimal representation with eight upper-case digits.
	 */
	public static String toHexColor(int color)
	{
		// The value is printed as unsigned 32 bits, e.g. -1 gives "#FFFFFFFF".
		return String.format("#%08X", Integer.valueOf(color));
	}
	
	/**
	 * Builds a {@link File} from the given path parts, skipping null parts after the first one.
	 * 
	 * @param parts The first part is the base path, every following part a child name.
	 * @return The resulting file.
	 */
	public static File buildFile(String... parts)
	{
		// parts needs at least one element; an empty array throws ArrayIndexOutOfBoundsException.
		File file = new File(parts[0]);
		for(int i = 1; i < parts.length; i++)
		{
			if(parts[i] != null)
			{
				file = new File(file, parts[i]);
			}
		}
		return file;
	}
	
	/**
	 * Takes the firstBits value and formats it into a UUID using the last 64 bits.
	 * The written UUID gets split into parts of 8-4-4-4-12 digits.
	 * 
	 * @param firstBits
	 * The first 64 bits of the 128 bit UUID.
	 * 
	 * @param lastBits
	 * The last 64 bits of the 128 bit UUID.
	 * 
	 * @return The 36 digit Hexadecimal representation.
	 */
	public static String formatUuid(final long firstBits, final long lastBits)
	{
		final String pa, pb, pc, pd, pe;
		
		// toHexPadded masks each part, so the sign bits an arithmetic shift brings in are dropped;
		// pb is bits 16 to 31, pd the top 16 bits of lastBits and pe its low 48 bits.
		pa = toHexPadded(firstBits >> 32, 8);

		pb = toHexPadded(firstBits >> 16, 4);

		pc = toHexPadded(firstBits, 4);

		pd = toHexPadded(lastBits >> 48, 4);
		
		pe = toHexPadded(lastBits, 12);
		
		return pa + "-" + pb + "-" + pc + "-" + pd + "-" + pe;
	}
	
	/**
	 * @param value
	 * The Long value you want to convert to hex.
	 * 
	 * @param hexCharacters
	 * The amount of hex characters you want to display.
	 * 
	 * @return A padded String with the given amount of characters filled up with Zeros.
	 */
	public static String toHexPadded(final long value, final int hexCharacters)
	{
		// Sets a guard bit just above the wanted digits so toHexString always emits hexCharacters
		// + 1 digits, then drops the leading '1'; e.g. 0xAB with 4 gives "100ab", then "00ab".
		// Output is lower case; this works for 1 to 15 digits.
		long mask = 1l << (hexCharacters << 2);
		String result = Long.toHexString((value & (mask - 1)) | mask).substring(1);
		return result;
	}
	
	/**
	 * Toggles a bit mask within an integer value.
	 * If all bits set in mask are present in value, they will be unset.
	 * Otherwise, they will be set.
	 * 
	 * @param value The original integer.
	 * @param mask The bit mask to toggle.
	 * @return The modified integer.
	 */
	public static int toggleBits(int value, int mask)
	{
		// A partly set mask is set in full, not flipped bit by bit; e.g. value 0b0101 with mask
		// 0b0011 gives 0b0111.
		return hasFlag(value, mask) ? (value & ~mask) : (value | mask);
	}
	
	/**
	 * Converts a drawable to a bitmap.
	 * @param drawable The drawable you want to convert.
	 * @return The drawable's bitmap representation
	 */
	public static Bitmap drawableToBitmap(Drawable drawable)
	{
		Bitmap bitmap = null;
		if(drawable == null)
		{
			return null;
		}
		else if(drawable instanceof BitmapDrawable)
		{
			// A BitmapDrawable's own bitmap is returned directly rather than drawn into a new one.
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if(bitmapDrawable.getBitmap() != null)
			{
				return bitmapDrawable.getBitmap();
			}
		}
		// Drawables without an intrinsic size report values of 0 or less and are drawn into a 1x1
		// bitmap.
		if(drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
		{
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}
		else
		{
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); //Single color bitmap will be created of 1x1 pixel
		}
		Canvas canvas = new Canvas(bitmap);

		// This changes the bounds of the caller's drawable, and they stay changed after return.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	
	public static String toSafeFileName(String input)
	{
		if(input == null) input = "";
		// Symbols are removed first, so the gaps they leave are collapsed below; e.g. "My Photo
		// (1).jpg" becomes "My_Photo_1jpg" plus the timestamp suffix.
		input = input.replaceAll("[^a-zA-Z0-9 ]", "");
		input = input.replaceAll("\\s\\s+", " ");
		input = input.trim().replaceAll("\\s", "_");

		// The 16-character limit counts the underscores; null or all-symbol input leaves just "_"
		// and the timestamp.
		String output = truncate(16, input, false);
		output += "_" + System.currentTimeMillis();
		return output;
	}
	
	/**
	 * Computes and returns an ArrayList of Points that serve as intermediate coordinates
	 * between the given "start" and "end" Points. The interpolation steps are spaced 
	 * using the provided "gapSize", and the numbers of coordinates are distributed 
	 * linearly between the two end points.
	 * <p>
	 * The returned array list <b>does not</b> include the "start" and "end" points.
	 * 
	 * @param start The first Point defining the interpolated path.
	 * @param end The last Point defining the interpolated path.
	 * @param gapSize The desired distance between every interpolated point.
	 * @return An ArrayList containing the interpolated Points strictly between "start" and "end",
	 * excluding the end points themselves.
	 */
	public static ArrayList<Point> interpolatePoints(Point start, Point end, int gapSize)
	{
		ArrayList<Point> path = new ArrayList<Point>();
		
		final int deltaX = end.x - start.x;
		final int deltaY = end.y - start.y;
		
		final double distance = Math.hypot(deltaX, deltaY);
		
		// A gapSize of zero or less is treated as 1.
		final int spacing = Math.max(1, gapSize);
		
		// Return empty path if the distance is not larger than the spacing
		if(distance <= spacing || distance <= UiConstants.SQRT_2) return path;
		
		// Step of length spacing along the direction between both points
		final double stepX = deltaX * spacing / distance;
		final double stepY = deltaY * spacing / distance;
		
		// Calculate every needed count of spacing steps
		for(int i = 1; spacing * i < distance; i++)
		{
			int x = (int) Math.round(stepX * i + start.x);
			int y = (int) Math.round(i * stepY + start.y);
			
			path.add(new Point(x, y));
		}
		
		return path;
	}
	
	/**
	 * Parses a string representation of an aspect ratio into an int array of [width, height].
	 * @param input The aspect ratio in format "h:v, e.g. 16:9"
	 * @return The parsed aspect ratio, or null if invalid
	 */
	public static int[] parseRatio(String input)
	{
		if(isBlank(input)) return null;
		
		// "16:9" gives [16, 9]; more or fewer than two parts give null, and so do decimal parts,
		// because parseInt throws on them.
		String[] parts = input.split(":");
		
		try
		{
			if(parts.length != 2) return null;
			parts[0] = parts[0].trim();
			parts[1] = parts[1].trim();
			
			if(isUnsignedDecimal(parts[0]) && isUnsignedDecimal(parts[1]))
			{
				final int[] ratio = new int[2];
				ratio[0] = Integer.parseInt(parts[0]);
				ratio[1] = Integer.parseInt(parts[1]);
				return ratio;
			}
		}
		catch(Exception ex)
		{
		}
		
		return null;
	}
	
	/**
	 * Parses a string into a {@link Rect} object.
	 * The input string is expected to be in the format "x, y, width, height".
	 * @param input The string to parse, e.g. "120, 80, 800, 22".
	 * @return A {@link Rect} if parsing succeeds, otherwise {@code null}.
	 */
	public static Rect parseRect(String input)
	{
		if(isBlank(input)) return null;
		
		String[] parts = input.split(",");
		// Parts after the fourth are ignored; negative values fail the unsigned check, so
		// formatRect output with a negative position does not parse back. "120, 80, 800, 22" gives
		// Rect(120, 80, 920, 102).
		if(parts.length < 4) return null;
		
		try
		{
			parts[0] = parts[0].trim();
			parts[1] = parts[1].trim();
			parts[2] = parts[2].trim();
			parts[3] = parts[3].trim();
			
			if(isUnsignedDecimal(parts[0]) && isUnsignedDecimal(parts[1]) && isUnsignedDecimal(parts[2]) && isUnsignedDecimal(parts[3]))
			{
				final int x = Integer.parseInt(parts[0]);
				final int y = Integer.parseInt(parts[1]);
				final int w = Integer.parseInt(parts[2]);
				final int h = Integer.parseInt(parts[3]);
				return new Rect(x, y, x + w, y + h);
			}
		}
		catch(Exception ex)
		{
		}
		return null;
	}
	
	/**
	 * Formats an aspect ratio array [width, height] as a String.
	 * @param ratio int array with two elements
	 * @return String formatted as "width:height" or null if invalid
	 */
	public static String formatRatio(int[] ratio)
	{
		if(ratio.length != 2) return null;
		// Locale.US keeps ASCII digits whatever the default locale; a null array throws
		// NullPointerException.
		final String result = String.format(Locale.US, "%d:%d", ratio[0], ratio[1]);
		return result;
	}
	
	/**
	 * Formats a {@link Rect} into a potential-parseable String of its position and size.
	 * @param rect The {@link Rect} to format 
	 * @return String formatted as "x, y, width, height", e.g "120, -80, 800, 22"
	 */
	public static String formatRect(Rect rect)
	{
		final String result = rect.left + ", " + rect.top + ", " + rect.width() + ", " + rect.height();
		return result;
	}
	
	/**
	 * Parses a string value to int and returns defaultValue if invalid.
	 * 
	 * @param defaultValue Value to return if input is invalid
	 * @param input String to parse
	 * @return Parsed integer or defaultValue on error
	 */
	public static int parseIntOrDefault(int defaultValue, String input)
	{
		if(input == null) return defaultValue;
		
		try
		{
			// Integer.parseInt rejects surrounding spaces and out-of-range values, and both give
			// defaultValue.
			return Integer.parseInt(input);
		}
		catch(Exception exc)
		{
			return defaultValue;
		}
	}
	
	/*
	 **************
	 * 
	 * GENERIC FUNCTIONS
	 * 
	 **************
	 */
	/**
	 * @param value
	 * The value that will be returned if it is larger than zero. 
	 * 
	 * @param fallback
	 * If value isn't larger than zero, the fallback will be returned instead.
	 * Values below zero will be converted to zero.
	 * 
	 * @return Either value or fallback if smaller or equals zero.
	 */
	public static int fallbackIfNonPositive(final int value, final int fallback)
	{
		// e.g. (0, -3) gives 0, (-1, 7) gives 7 and (4, 7) gives 4.
		return value <= 0 ? Math.max(fallback, 0) : value;
	}
	
	/**
	 * Returns true if the order of the first pair differs from the order of the second pair.
	 */
	public static boolean isOrderDifferent(final int ia, final int ib, final int oa, final int ob)
	{
		// Equal values count as "not less", so (2, 2) and (1, 3) count as different.
		return (ia < ib) != (oa < ob);
	}
	
	/**
	 * Returns true if both ranges differ.
	 * Changing order of given arguments is fully supported.
	 */
	public static boolean rangesDiffer(int aa, int ab, int ba, int bb)
	{
		// Both ranges are normalized to [min, max] first, so (5, 1) equals (1, 5).
		final int ra = Math.min(aa, ab);
		final int ba2 = Math.min(ba, bb);
		
		if(ra != ba2) return true;
		
		final int rb = Math.max(aa, ab);
		final int bb2 = Math.max(ba, bb);
		
		if(rb != bb2) return true;
		return false;
	}
	
	/**
	 * Maps each object from given list and uses the given separator to join into one string.
	 * If there are no elements, null will be returned.
	 * If there is just one element, then only that one will be mapped.
	 * Otherwise, every given Item is mapped and joined by given separator.
	 * 
	 * @param items
	 * A list containing the items to map and join.
	 * 
	 * @param separator
	 * The separator between every item of the given items list.
	 * 
	 * @param mapper
	 * The mapper to use to get a String for every item.
	 * 
	 * @return null when there are no items or a mapped String of the item.
	 */
	public static <V> String joinMapped(List<V> items, String separator, Mapper<String, V> mapper)
	{
		if(items == null || items.size() == 0) return null;
		// Without a mapper each item is cast to String, so non-String items throw
		// ClassCastException, here and in the loop.
		if(items.size() == 1) return mapper != null ? mapper.map(items.get(0)) : (String) items.get(0);
		
		StringBuilder result = new StringBuilder();
		int i = 0;
		Object temp;
		int size = items.size();
		
		for(i=0;i<size;i++)
		{
			V item = items.get(i);
			temp = item;
			
			if(mapper != null)
			{
				temp = mapper.map(item);
			}
			
			result.append((String) temp);
			
			if(i < size - 1)
			{
				result.append(separator);
			}
		}
		
		return result.toString();
	}
	
	/**
	 * Truncate the given String depending on how many chars you want from it.
	 * 
	 * @param maxChars
	 * The max amount of characters that is allowed.
	 * 
	 * @param input
	 * The string you want to truncate.
	 * 
	 * @param comment
	 * If you want to add an ellipsis at the end to show higher amount of characters.
	 * 
	 * @return A substring from the given String depending on the length that is specified.
	 * When it is smaller than given length then the whole string will be returned.
	 */
	public static String truncate(int maxChars, String input, boolean comment)
	{
		if(input == null) return null;
		// maxChars counts UTF-16 units and must not be negative; with comment set the ellipsis
		// makes the result maxChars + 1 long.
		if(input.length() <= maxChars) return input;
		
		String result = input.substring(0, maxChars);
		
		if(comment)
		{
			result = TextFormatter.concat(result, "\u2026");
		}
		
		return result;
	}
	
	/**
	 * Converts a raw {@code long} bit representation to a {@code double}, ensuring the result is a safe, finite number.
	 *
	 * <p>This method:
	 * <ul>
	 *   <li>Converts the input using {@link Double#longBitsToDouble(long)}.</li>
	 *   <li>Ensures the result is neither {@link Double#isInfinite infinite} nor {@link Double#isNaN NaN}.</li>
	 *   <li>Returns {@code -1.0} if the resulting value is invalid.</li>
	 * </ul>
	 *
	 * @param number the long bit representation of a double
	 * @return a valid finite {@code double}, or {@code -1.0} if the value is invalid
	 */
	public static double bitsToSafeDouble(long number)
	{
		double result = Double.longBitsToDouble(number);
		
		if(Double.isInfinite(result) == false && Double.isNaN(result) == false) return result;
		
		// -1 is also a valid finite result, so it cannot be told apart from a real -1.
		return -1;
	}
	
	/*
	 *********************************** 
	 * UNSORTED 
	 ***********************************
	 */
	
	/**
	 * Parses version string like "4.6.7.8" into int array[4].
	 * @param input version string separated by dots.
	 * @return int array with 4 entries, or null if the string has no parts.
	 */
	public static int[] parseVersion(String input)
	{
		int[] result = new int[4];
		if(input == null) return result;
		
		// Missing or non-numeric parts stay 0 and parts after the fourth are ignored; e.g. "1.2"
		// gives [1, 2, 0, 0]. Only input made of dots alone gives null.
		String[] partsOfString = input.split("\\.");
		if(partsOfString.length == 0) return null;
		
		int length = partsOfString.length;
		
		if(length > 0 && Utils2.isSignedDecimal(partsOfString[0])) result[0] = (int) (Double.parseDouble(partsOfString[0]));
		if(length > 1 && Utils2.isSignedDecimal(partsOfString[1])) result[1] = (int) (Double.parseDouble(partsOfString[1]));
		if(length > 2 && Utils2.isSignedDecimal(partsOfString[2])) result[2] = (int) (Double.parseDouble(partsOfString[2]));
		if(length > 3 && Utils2.isSignedDecimal(partsOfString[3])) result[3] = (int) (Double.parseDouble(partsOfString[3]));
		
		return result;
	}
}
