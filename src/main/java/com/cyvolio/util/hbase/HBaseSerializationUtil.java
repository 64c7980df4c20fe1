/*
 * Decodes standard Base64 text and reads the bytes as a big-endian HBase long.
 */
package com.cyvolio.util.hbase;

import java.util.Base64;

import org.apache.hadoop.hbase.util.Bytes;

public class HBaseSerializationUtil {
	public static Long base64ToLong(String base64) {
		return Bytes.toLong(Base64.getDecoder().decode(base64));
	}
}
