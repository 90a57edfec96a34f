/*
 * Starts an in-memory MongoDB server on the host and port named by log_connUrl, loads
 * business-log.xml and calls an annotated bean method, then inspects the operLog collection. The
 * server is bound before the context is created, so whatever the context builds finds a running
 * server at that address. The collection is dropped before each test. One test checks every stored
 * field, including the user taken from a mock session. The other checks that a failed insert
 * leaves the caller's return value untouched.
 */
package com.galvovex.mobileinternet.common.util.log.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.ProcessPropertyImpl;
import com.mongodb.ConnectionString;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.IndexOptions;
import com.mongodb.client.model.Indexes;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.bson.Document;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Runs the business log as a caller wires it (business-log.xml), with mongo-java-server in place of
 * MongoDB on the address that process.properties names.
 */
public class BusinessLogAspectTest {

	/**
	 * Public static nested class, so it can be created as a bean without an outer instance; its
	 * annotation values are the ones the first test reads back from the stored entry.
	 */
	public static class ItemService {
		@BusinessLogger(entityName = "Item", entityID = "7", description = "rename an item", logType = "edit", action = "update")
		public String rename(String name) {
			return "renamed " + name;
		}
	}

	private static MongoServer server;
	private static MongoClient client;
	private static MongoCollection<Document> collection;
	private static ClassPathXmlApplicationContext context;

	@BeforeClass
	public static void start() {
		// Reads the same connection string the recorder is configured with; only the first host is
		// bound, and a host given without a port gets MongoDB's default port.
		ConnectionString address = new ConnectionString(new ProcessPropertyImpl().getProp("log_connUrl"));
		ServerAddress serverAddress = new ServerAddress(address.getHosts().get(0));
		server = new MongoServer(new MemoryBackend());
		server.bind(serverAddress.getHost(), serverAddress.getPort());
		client = MongoClients.create(address);
		// The database comes from the connection string's path, and the name operLog must match
		// the collection the recorder writes to.
		collection = client.getDatabase(address.getDatabase()).getCollection("operLog");
		context = new ClassPathXmlApplicationContext("business-log.xml");
	}

	@AfterClass
	public static void stop() {
		context.close();
		client.close();
		server.shutdown();
	}

	@Before
	public void emptyCollection() {
		// Dropping also removes the unique index the second test creates, so each test starts with
		// an empty collection and no index.
		collection.drop();
	}

	@Test
	public void recordsTheCallAndTheSessionUserAfterAnAnnotatedMethod() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("username", "alice");
		request.getSession().setAttribute("userID", 42L);
		// Binds the mock request to the current thread so its session's username and userID can be
		// read during the call; the finally block unbinds it so later tests run without a request.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			assertEquals("renamed x", context.getBean(ItemService.class).rename("x"));
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}

		// One annotated call yields exactly one entry.
		assertEquals(1, collection.countDocuments());
		Document entry = collection.find().first();
		assertEquals("Item", entry.get("entityName"));
		assertEquals("7", entry.get("entityID"));
		assertEquals("rename an item", entry.get("description"));
		assertEquals("edit", entry.get("logType"));
		assertEquals("update", entry.get("action"));
		assertEquals("alice", entry.get("userName"));
		assertEquals("42", entry.get("userID"));
		assertEquals(ItemService.class.getName() + ".rename", entry.get("method"));
		assertNotNull(entry.getDate("time"));
	}

	@Test
	public void aFailedStoreDoesNotReachTheCaller() {
		// a second entry for the same method breaks this index, so its insert fails
		collection.createIndex(Indexes.ascending("method"), new IndexOptions().unique(true));
		ItemService itemService = context.getBean(ItemService.class);
		// The first call stores an entry for ItemService.rename; the second call's entry has the
		// same method value and so collides on the unique index.
		itemService.rename("x");
		// The second call still returns its value and the count stays at 1, so the failed insert
		// is swallowed rather than thrown to the caller.
		assertEquals("renamed y", itemService.rename("y"));
		assertEquals(1, collection.countDocuments());
	}
}
