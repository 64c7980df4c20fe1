/*
 * Starts a mini ZooKeeper and HBase cluster with a loaded table, boots the app without a web
 * server, and checks the controller's conversions and scans against it.
 */
package com.cyvolio.controller;

import static org.junit.Assert.assertEquals;

import com.cyvolio.Application;

import java.util.List;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.TableName;
import org.junit.Test;
import org.springframework.boot.SpringApplication;

public class HBaseControllerTest {
	@Test
	public void servesEveryJob() throws Exception {
		HBaseTestingUtility hBase = new HBaseTestingUtility();
		// Fixed port 2181 lets the service's default-configured connection find this ZooKeeper.
		hBase.getConfiguration().setInt("test.hbase.zookeeper.property.clientPort", 2181);
		hBase.startMiniZKCluster();
		hBase.startMiniHBaseCluster();
		hBase.loadTable(hBase.createTable(TableName.valueOf("t"), "f"), "f".getBytes());
		HBaseController controller = SpringApplication.run(Application.class, "--spring.main.web-application-type=none").getBean(HBaseController.class);
		assertEquals(Long.valueOf(7), controller.base64ToLong("AAAAAAAAAAc="));
		// Start key abc is inclusive and stop key abe exclusive; two rows are expected.
		assertEquals(2, ((List<?>) controller.hbaseByTableName("t", "abc", "abe")).size());
		assertEquals(0, ((List<?>) controller.hbaseByTableNameAndTimeRange("t", 0, 1)).size());
	}
}
