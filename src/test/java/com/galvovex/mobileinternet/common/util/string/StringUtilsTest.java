/*
 * Pins down the edge behaviour of StringUtils: how empty pieces, missing separators and nulls come
 * out, which joiners leave a trailing delimiter, the random-string alphabet, run detection in both
 * directions, the HTML escape round trip and null-tolerant equality.
 */
package com.galvovex.mobileinternet.common.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void convertsBetweenDelimitedStringsAndMapsOrLists() {
		// "b=" has no value and "c" no separator
		Map<String, String> pairs = StringUtils.stringToMap("a=1;b=;c", ";", "=");
		// "c" is dropped and "b" maps to null; mapToString writes the null back as an empty value,
		// so the output is not the input.
		assertEquals("{a=1, b=null}", pairs.toString());
		assertEquals("a=1;b=", StringUtils.mapToString(pairs, ";", "="));
		// With one delimiter, each piece maps to itself, so duplicates collapse: "x,y,x" gives two
		// entries in first-seen order.
		Map<String, String> names = StringUtils.stringToMap("x,y,x", ",");
		assertEquals("{x=x, y=y}", names.toString());
		// This joiner ends with a delimiter, unlike the pair form above.
		assertEquals("x,y,", StringUtils.mapToString(names, ","));
		// stringToList skips the empty piece, while splitToList keeps it but returns an empty list
		// when the delimiter is absent.
		assertEquals(Arrays.asList("a", "b"), StringUtils.stringToList("a,,b", ","));
		assertEquals(Arrays.asList("a", "", "b"), StringUtils.splitToList("a,,b", ","));
		assertEquals(Collections.emptyList(), StringUtils.splitToList("ab", ","));
		assertEquals("{a=1, b=2}", StringUtils.splitToMap("a=1;b=2", ";", "=").toString());
	}

	@Test
	public void joinsListsAndArrays() {
		assertEquals("a,,b,", StringUtils.listToString(Arrays.asList("a", null, "b"), ","));
		Object[] array = { "a", null, 3 };
		// arraysToString writes null as empty and adds no trailing delimiter, while arrayToString
		// adds one.
		assertEquals("a,,3", StringUtils.arraysToString(array, ","));
		assertEquals("a,,3,", StringUtils.arrayToString(array, ","));
	}

	@Test
	public void makesRandomAndRepeatedStrings() {
		// Two hundred characters, each from digits and letters other than capital O.
		assertTrue(StringUtils.getRandomString(200).matches("[0-9A-NP-Za-z]{200}"));
		assertEquals("ababab", StringUtils.genRepeatedString("ab", 3));
	}

	@Test
	public void findsRepeatedCharactersAndSequentialDigits() {
		assertTrue(StringUtils.hasSeqRepeatChar("xaaab", 3));
		// "aabaa" has two runs of two, never three.
		assertFalse(StringUtils.hasSeqRepeatChar("aabaa", 3));
		assertTrue(StringUtils.hasSeqNumber("91234", 4));
		assertTrue(StringUtils.hasSeqNumber("94321", 4));
		assertFalse(StringUtils.hasSeqNumber("1235", 4));
		// a run that starts where one in the other direction ends
		assertTrue(StringUtils.hasSeqNumber("2123", 3));
		assertTrue(StringUtils.hasSeqNumber("1210", 3));
		// up, down, up: no three digits in a row
		assertFalse(StringUtils.hasSeqNumber("1212", 3));
	}

	@Test
	public void replacesLiteralTextAndEscapesHtml() {
		assertEquals("a-b-c", StringUtils.replaceString("a.b.c", ".", "-"));
		String escaped = StringUtils.htmlEscape("<a href=\"x\">'&'</a>");
		assertEquals("&lt;a href=&quot;x&quot;&gt;&apos;&amp;&apos;&lt;/a&gt;", escaped);
		assertEquals("<a href=\"x\">'&'</a>", StringUtils.reverseHtmlEscape(escaped));
		// Unescaping runs one level only, so "&amp;lt;" becomes "&lt;" and not "<".
		assertEquals("&lt;", StringUtils.reverseHtmlEscape("&amp;lt;"));
	}

	@Test
	public void isEqualsCountsNullAsEqual() {
		assertTrue(StringUtils.isEquals("a", "a"));
		assertFalse(StringUtils.isEquals("a", "b"));
		// A null on either side counts as equal.
		assertTrue(StringUtils.isEquals(null, "b"));
	}
}
