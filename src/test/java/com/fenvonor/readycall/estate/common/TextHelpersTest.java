/*
 * Plain JUnit tests, with no Robolectric runner since these helpers touch no Android API; each
 * case pins one input to its exact output.
 */
package com.fenvonor.readycall.estate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextHelpersTest
{
	private static void phone(String expected, String input)
	{
		assertEquals(input, expected, GlobalCommonFn.numToPhone(input));
	}

	@Test
	public void numToPhoneGroupsByPrefixAndLength()
	{
		// 1 to 2 digits, and 3 to 5: only the head is split off
		phone("7", "7");
		phone("02-12", "0212");
		phone("010-12", "01012");
		phone("1588-1", "15881");
		phone("12345", "12345");
		phone("010", "010");
		phone("153", "153");
		// 6 to 8
		phone("02-123-456", "02123456");
		// The head depends on the leading digits: 0312345 has a 031 head and then 2345, while
		// 02123456 gives 02, 123 and 456.
		phone("031-2345", "0312345");
		phone("1588-1234", "15881234");
		phone("00312-345", "00312345");
		phone("123-4567", "1234567");
		// 9
		phone("02-123-4567", "(02) 123-4567");
		phone("031-123-456", "031123456");
		phone("1588-123-45", "158812345");
		phone("00312-3456", "003123456");
		phone("123-456-789", "123456789");
		// 10
		phone("02-1234-5678", "0212345678");
		phone("031-123-4567", "0311234567");
		phone("1588-123-456", "1588123456");
		phone("00912-34567", "0091234567");
		phone("123-456-7890", "1234567890");
		// 11
		phone("010-1234-5678", "01012345678");
		phone("02-1234-56789", "02123456789");
		phone("1644-123-4567", "16441234567");
		phone("00512-345-678", "00512345678");
		phone("123-4567-8901", "12345678901");
	}

	@Test
	public void numToPhoneSplitsLongInputEveryFourDigits()
	{
		// Past eleven digits the part after the head goes in fours, so 010123456789 gives 010,
		// 1234, 5678 and a lone 9.
		phone("010-1234-5678-9", "010123456789");
		phone("02-1234-5678-90", "021234567890");
		phone("0505-1234-5678", "050512345678");
		phone("00712-3456-7890", "007123456789" + "0");
		phone("1234-5678-9012", "123456789012");
		// capped at 25 chars, a dash left at the cut is dropped
		phone("010-1234-1234-1234-1234-1", "010" + "1234".repeat(8));
		phone("1234-1234-1234-1234-12341", "1234".repeat(8));
	}

	@Test
	public void numToPhoneWithoutDigitsIsEmpty()
	{
		// Input without digits, null included, gives an empty string rather than throwing.
		phone("", null);
		phone("", "");
		phone("", "abc-");
	}

	@Test
	public void countByteCountsNonAsciiTwice()
	{
		// Chars outside ASCII count two each, so 가a is 2 plus 1 and a surrogate pair is 4.
		assertEquals(3, GlobalCommonFn.CountByte("가a"));
		assertEquals(0, GlobalCommonFn.CountByte(""));
		assertEquals(4, GlobalCommonFn.CountByte(new String(Character.toChars(0x1F600))));
	}

	@Test
	public void isNumberAcceptsOnlyAsciiDigits()
	{
		assertTrue(GlobalCommonFn.isNumber("0123456789"));
		assertTrue(GlobalCommonFn.isNumber(""));
		assertFalse(GlobalCommonFn.isNumber(null));
		assertFalse(GlobalCommonFn.isNumber("12-3"));
		// Full-width digits fail though Character.isDigit accepts them; the empty string passes
		// and null fails.
		assertFalse(GlobalCommonFn.isNumber("\uFF11"));
	}

	@Test
	public void isDBNameMapsKnownDevicesOnly()
	{
		assertEquals("best", GlobalCommonFn.isDBName("031-555-0101"));
		assertEquals("officedb", GlobalCommonFn.isDBName("031-555-0102"));
		assertEquals("010-1234-5678", GlobalCommonFn.isDBName("010-1234-5678"));
	}

	@Test
	public void isOtherPageRedirectsByKind()
	{
		assertTrue(GlobalCommonFn.isOtherPage("고객조회", "010-1234-5678")
				.contains("url=./Search?phone=010-1234-5678\""));
		assertTrue(GlobalCommonFn.isOtherPage("매물조회", null).contains("url=./MSearch?phone=\""));
		assertTrue(GlobalCommonFn.isOtherPage("수신기록", "1").contains("url=./\""));
		// Null or an unlisted kind gives the fixed label instead of a redirect page.
		assertEquals("조회하기", GlobalCommonFn.isOtherPage(null, "1"));
		assertEquals("조회하기", GlobalCommonFn.isOtherPage("기타", "1"));
	}
}
