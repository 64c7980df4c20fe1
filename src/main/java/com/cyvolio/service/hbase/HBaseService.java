/*
 * Scans an HBase table and returns each row as a list of per-cell maps of row key, family,
 * qualifier, value and timestamp, all as strings; the key-range overload builds a Scan and
 * delegates.
 */
package com.cyvolio.service.hbase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.CellUtil;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.*;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.stereotype.Service;

@Service
public class HBaseService {
	public List<List<Map<String, String>>> scanTable(String tableName, String start, String stop) {
		Scan scan = new Scan();
		// A null bound leaves that side open; the start row is inclusive and the stop row
		// exclusive.
		if (start != null) {
			scan.withStartRow(Bytes.toBytes(start));
		}
		if (stop != null) {
			scan.withStopRow(Bytes.toBytes(stop));
		}
		return scanTable(tableName, scan);
	}

	public List<List<Map<String, String>>> scanTable(String tableName, Scan scan) {
		List<List<Map<String, String>>> rows = new ArrayList<>();
		// A fresh connection from the default configuration is opened on each call and closed with
		// the scanner when the block ends.
		try (Connection connection = ConnectionFactory.createConnection();
			ResultScanner scanner = connection.getTable(TableName.valueOf(tableName)).getScanner(scan)) {
			for (Result result : scanner) {
				rows.add(result.listCells().stream().map(cell -> Map.of(
					"row", Bytes.toString(CellUtil.cloneRow(cell)),
					"family", Bytes.toString(CellUtil.cloneFamily(cell)),
					"qualifier", Bytes.toString(CellUtil.cloneQualifier(cell)),
					"value", Bytes.toString(CellUtil.cloneValue(cell)),
					"timestamp", String.valueOf(cell.getTimestamp()))).toList());
			}
		} catch (IOException e) {
			// I/O failures surface unchecked, so callers get no partial result.
			throw new RuntimeException(e);
		}
		return rows;
	}
}
