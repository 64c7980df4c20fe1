/*
 * Serves HTTP endpoints under /hbase that scan a named HBase table through HBaseService, either
 * between start and stop row keys or over a cell timestamp range, plus one that converts a Base64
 * path segment to a long. The /get and /timeRange routes take the table name as a request
 * parameter and delegate to the path-variable versions.
 */
package com.cyvolio.controller;

import com.cyvolio.service.hbase.HBaseService;
import com.cyvolio.util.hbase.HBaseSerializationUtil;

import java.io.IOException;

import org.apache.hadoop.hbase.client.Scan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/hbase")
public class HBaseController {
	private static final Logger logger = LoggerFactory.getLogger(HBaseController.class);
	@Autowired
	private HBaseService hBaseService;
    
	@RequestMapping("/base64ToLong/{base64}")
	public @ResponseBody Long base64ToLong(@PathVariable String base64) {
		return HBaseSerializationUtil.base64ToLong(base64);
	}

    @RequestMapping("/{tableName}/get")
	public @ResponseBody Object hbase(@PathVariable String tableName, String start, String stop) {
		return hBaseService.scanTable(tableName, start, stop);
	}
	
    @RequestMapping("/{tableName}/timeRange")
	public @ResponseBody Object hbaseByTimeRange(@PathVariable String tableName, long minStamp,long maxStamp) {
    	Scan scan = new Scan();
    	try {
			// The range keeps minStamp inclusive and maxStamp exclusive: 1000 and 2000 match
			// timestamps 1000 through 1999.
			scan.setTimeRange(minStamp, maxStamp);
		} catch (IOException e) {
			logger.error("", e);
		}
		return hBaseService.scanTable(tableName, scan);
	}
    
    @RequestMapping("/get")
	public @ResponseBody Object hbaseByTableName(String tableName, String start, String stop) {
		return hbase(tableName, start, stop);
	}
	
    @RequestMapping("/timeRange")
	public @ResponseBody Object hbaseByTableNameAndTimeRange(String tableName, long minStamp,long maxStamp) {
		return hbaseByTimeRange(tableName, minStamp, maxStamp);
	}
    
    /**
     * Prints the current epoch milliseconds, the unit the timeRange stamps use.
     */
    public static void main(String[] args) {
    	System.out.println(System.currentTimeMillis());
	}
}
