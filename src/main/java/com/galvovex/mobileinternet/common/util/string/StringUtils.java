package com.galvovex.mobileinternet.common.util.string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

public class StringUtils
{
    /**
     * 判断两个字符串是否相等，相等返回<TRUE>，不相等返回<FALSE>，有空字符串(null)时返回<TRUE>
     * 
     * @param src
     * @param tar
     * @return boolean
     */
    public static boolean isEquals(String src, String tar)
    {
        // A null on either side counts as equal.
        if (null == src || null == tar)
        {
            return true;
        }
        else if (src.equals(tar))
        {
            return true;
        }

        return false;
    }

    public static Map<String, String> stringToMap(String message,
                                                  String delimiter1,
                                                  String delimiter2)
    {
        if (null == message)
        {
            return null;
        }

        // A null message gives null, unlike the one-delimiter overload, which returns an empty
        // map.
        Map<String, String> functionMap = new LinkedHashMap();

        // Use the def delimeter to split the message
        StringTokenizer tok = new StringTokenizer(message, delimiter1);
        while (tok.hasMoreElements())
        {
            String keyValuePair = (String) tok.nextElement();
            // split treats delimiter2 as a regular expression. "k=v" gives a pair and "=v" gives
            // key "". A pair with several separators yields more than two parts and is dropped.
            String[] args = keyValuePair.split(delimiter2);
            if (args.length == 2)
            {
                functionMap.put(args[0], args[1]);
            }
            else if (args.length == 1 && keyValuePair.indexOf(delimiter2) > 0)
            {
                // a key followed by the separator but no value maps to null
                functionMap.put(args[0], null);
            }

        }
        return functionMap;
    }

    public static String mapToString(Map map, String delimiter1, String delimiter2)
    {
        String message = "";

        Object key, value;

        if (null == map)
        {
            return message;
        }

        Iterator it = map.keySet().iterator();

        while (it.hasNext())
        {
            key = it.next();
            value = map.get(key);

            if (null == value)
            {
                value = "";
            }

            if (null == key)
            {
                key = "";
            }

            // Null keys and values are written as empty text. delimiter1 goes only between
            // entries.
            message += key + delimiter2 + value;

            if (it.hasNext())
            {
                message += delimiter1;
            }
        }
        return message;
    }

    public static Map<String, String> stringToMap(String message, String delimiter)
    {
        Map<String, String> functionMap = new LinkedHashMap();
        if (null == message)
        {
            return functionMap;
        }

        // Use the def delimeter to split the message
        StringTokenizer tok = new StringTokenizer(message, delimiter);
        while (tok.hasMoreElements())
        {
            String key = (String) tok.nextElement();
            // Each token maps to itself. Duplicate tokens collapse into one entry, kept at the
            // position where the token first appeared.
            functionMap.put(key, key);
        }
        return functionMap;
    }

    /**
     * Combine key in the map as a string by the delimiter
     * 
     * @param functions
     * @param delimiter
     * @return String
     */
    public static String mapToString(Map<String, String> functions, String delimiter)
    {
        // 将集合中的函数名按间隔符连接到一起
        if (null == functions)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (String name : functions.keySet())
        {
            sb.append(name);
            // The delimiter follows every name once the buffer is non-empty, so {a, b} with ","
            // gives "a,b,".
            if (sb.length() > 0)
            {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    /**
     * Convert string separate by delimiter to list
     * 
     * @param message string expression separate by delimiter
     * @param delimiter separator
     * @return List
     */
    public static List<String> stringToList(String message, String delimiter)
    {
        List<String> functionList = new ArrayList();
        if (null == message)
        {
            return functionList;
        }

        // Use the def delimeter to split the message
        StringTokenizer tok = new StringTokenizer(message, delimiter);
        while (tok.hasMoreElements())
        {
            String key = (String) tok.nextElement();
            functionList.add(key);
        }
        return functionList;
    }

    /**
     * Split the message separate by delimiter to list
     * 
     * @param message string expression separate by delimiter
     * @param delimiter separator
     * @return List
     */
    public static List<String> splitToList(String message, String delimiter)
    {
        if (null == message)
        {
            return null;
        }

        // Text without the delimiter yields an empty list, not a list holding the text. Skipping
        // index + 1 assumes a one-character delimiter. "a,b" gives [a, b] and "a," gives [a, ""].
        int index = message.indexOf(delimiter);
        List list = new ArrayList();

        while (index >= 0)
        {
            list.add(message.substring(0, index));
            message = message.substring(index + 1);
            index = message.indexOf(delimiter);
        }
        if (list.size() > 0)
        {
            list.add(message);
        }
        return list;
    }

    /**
     * Split the message separate by delimiter to map
     * 
     * @param message string expression separate by delimiter
     * @param delimiter1 separator for item
     * @param delimiter2 separator for key and value
     * @return Map
     */
    public static Map<String, String> splitToMap(String message,
                                                 String delimiter1,
                                                 String delimiter2)
    {
        // A null message throws. The delimiters are taken as one character each. The text before
        // delimiter2 is the key, and the text up to the next delimiter1 is the value; the last
        // value runs to the end. "a=1;b=2" gives {a=1, b=2}.
        int index = message.indexOf(delimiter2);
        String key, value;
        Map map = new LinkedHashMap();

        while (index >= 0)
        {
            key = message.substring(0, index);
            message = message.substring(index + 1);
            index = message.indexOf(delimiter1);
            value = "";
            if (index >= 0)
            {
                value = message.substring(0, index);
                message = message.substring(index + 1);
                index = message.indexOf(delimiter2);
            }
            else
            {
                value = message;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Combine values in the list in turn as a string by the delimiter
     * 
     * @param functions
     * @param delimiter
     * @return String
     */
    public static String listToString(List functions, String delimiter)
    {
        // 将集合中的函数名按间隔符连接到一起
        if (null == functions)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (Object obj : functions)
        {
            String value = "";
            if (null != obj)
            {
                value = obj.toString();
            }

            sb.append(value);
            if (sb.length() > 0)
            {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    /**
     * Combine values in the array in turn as a string by the delimiter
     * 
     * @param array
     * @param delimiter
     * @return String
     */
    public static String arraysToString(Object[] array, String delimiter)
    {
        // 将数组中的函数名按间隔符连接到一起
        if (null == array)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (Object obj : array)
        {
            String value = "";
            if (null != obj)
            {
                value = obj.toString();
            }
            sb.append(value);
            if (sb.length() > 0)
            {
                sb.append(delimiter);
            }
        }
        if (sb.length() > 0)
        {
            // Dropping the last character removes the trailing delimiter when it is one character
            // long. For example, ["a", "b"] with "," gives "a,b".
            return sb.substring(0, sb.length() - 1);
        }
        return (sb.toString());
    }

    /**
     * Combine values in the array in turn as a string by the delimiter
     * 
     * @param array
     * @param delimiter
     * @return String
     */
    public static String arrayToString(Object[] array, String delimiter)
    {
        // 将数组中的函数名按间隔符连接到一起
        if (null == array)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (Object obj : array)
        {
            String value = "";
            if (null != obj)
            {
                value = obj.toString();
            }
            sb.append(value);
            if (sb.length() > 0)
            {
                sb.append(delimiter);
            }
        }
        return (sb.toString());
    }

    /**
     * 生成随机字符串(数字/大写字母/小写字母随机组合)
     * 
     * @param strLength 字符串长度
     * @return String
     */
    public static String getRandomString(int strLength)
    {
        StringBuffer buffer = new StringBuffer();
        Random random = new Random();

        for (int i = 0; i < strLength; ++i)
        {
            // On average half of the characters are digits. The codes are ASCII: 48-57 are
            // '0'-'9', 65-90 are 'A'-'Z' and 97-122 are 'a'-'z'.
            if (random.nextBoolean())
            {
                int charInt = 48 + random.nextInt(10);
                char c = (char) charInt;
                buffer.append(c);
            }
            else
            {
                int charInt = 65;
                if (random.nextBoolean())
                {
                    charInt = 65 + random.nextInt(26);
                }
                else
                {
                    charInt = 97 + random.nextInt(26);
                }

                // uppercase 'O' is replaced by lowercase 'o'
                if (charInt == 79)
                {
                    charInt = 111;
                }

                char c = (char) charInt;
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    public static String genRepeatedString(String repeatedWord, int repeatedNumber)
    {
        StringBuffer sb = new StringBuffer();
        // A zero or negative count gives "".
        for (int i = 0; i < repeatedNumber; i++)
        {
            sb.append(repeatedWord);
        }
        return sb.toString();
    }

    public static boolean hasSeqRepeatChar(String str, int repeatNum)
    {
        boolean ok = true;

        int repeatCount = 0;
        for (int i = 1; i < str.length(); i++)
        {
            if (str.charAt(i) == str.charAt(i - 1))
            {
                repeatCount++;
                if (repeatCount + 1 == repeatNum)
                {
                    break;
                }
            }
            else
            {
                repeatCount = 0;
            }
        }

        // The result is true once some run of repeatNum equal adjacent characters has been seen.
        // The break keeps the count at that run. For "aaab" with repeatNum 3, the count reaches 2
        // at index 2, and 2 + 1 == 3 gives true. A string of zero or one character is true only
        // when repeatNum <= 1.
        if (repeatCount + 1 < repeatNum)
        {
            ok = false;
        }

        return ok;
    }

    public static boolean hasSeqNumber(String str, int seqNumber)
    {
        boolean ok = false;

        int seqCount = 0;

        // 0 stands for the initialize state
        // 1 stands for the ASC
        // -1 stands for the DESC
        int direction = 0;

        for (int i = 1; i < str.length(); i++)
        {
            // Every character must be a decimal digit, otherwise parseInt throws
            // NumberFormatException.
            int r = Integer.parseInt(str.charAt(i) + "")
                    - Integer.parseInt(str.charAt(i - 1) + "");

            if (r == 1 || r == -1)
            {
                if (r != direction)
                {
                    // a run starts here, also right after one in the other direction
                    direction = r;
                    seqCount = 1;
                }
                else
                {
                    seqCount++;
                }

                if (seqCount + 1 == seqNumber)
                {
                    break;
                }
            }
            else
            {
                seqCount = 0;
                direction = 0;
            }
        }

        // For "1234" with seqNumber 4, there are three steps of +1, so the count is 3 and the
        // result is true. For "4321", the steps are -1 and the result is also true.
        if (seqCount + 1 == seqNumber)
        {
            ok = true;
        }

        return ok;
    }

    public static String replaceString(String strData, String target, String replacement)
    {
        if (strData == null)
        {
            return null;
        }
        int index;
        // The target is matched as literal text, not as a regular expression. If there is no
        // match, the input is returned as is.
        index = strData.indexOf(target);
        String strNew = "";
        if (index >= 0)
        {
            while (index >= 0)
            {
                strNew +=strData.substring(0, index) + replacement;
                strData = strData.substring(index + target.length());
                index = strData.indexOf(target);
            }
            strNew = strNew + strData;
            return (strNew);
        }
        return strData;
    }

    public static String htmlEscape(String strData)
    {
        if (strData == null)
        {
            return "";
        }
        // The ampersand must be escaped first. Otherwise the ampersands added for the other
        // entities would be escaped again, e.g. "<" would become "&lt;" and then "&amp;lt;".
        strData = replaceString(strData, "&", "&amp;");
        strData = replaceString(strData, "<", "&lt;");
        strData = replaceString(strData, ">", "&gt;");
        strData = replaceString(strData, "'", "&apos;");
        strData = replaceString(strData, "\"", "&quot;");
        return strData;
    }

    public static String reverseHtmlEscape(String strData)
    {
        strData = replaceString(strData, "&lt;", "<");
        strData = replaceString(strData, "&gt;", ">");
        strData = replaceString(strData, "&apos;", "'");
        strData = replaceString(strData, "&quot;", "\"");
        // "&amp;" is decoded last so that an escaped entity stays literal. For example, "&amp;lt;"
        // becomes "&lt;" and not "<". A null input returns null here, while htmlEscape turns null
        // into "".
        strData = replaceString(strData, "&amp;", "&");
        return strData;
    }

}
