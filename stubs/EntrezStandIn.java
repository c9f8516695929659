import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the NCBI Entrez retrieval service, which cannot be reached from here. It answers a
 * GET of /entrez/query.fcgi with the text of records/<list_uids>.gb as it is, or 404 when there
 * is no such record. The program reaches it through the JVM's proxy setting
 * (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>).
 * Start: java stubs/EntrezStandIn.java <records folder> <port>
 */
class EntrezStandIn
{
	public static void main(String[] args) throws Exception
	{
		Path records = Paths.get(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[1])), 0);
		server.createContext("/entrez/query.fcgi", exchange -> answer(exchange, records));
		server.start();
	}

	static void answer(HttpExchange exchange, Path records) throws java.io.IOException
	{
		String gi = "";
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("list_uids=")) gi = pair.substring("list_uids=".length());
			}
		}
		Path record = records.resolve(gi + ".gb");
		if (Files.isRegularFile(record)) {
			byte[] text = Files.readAllBytes(record);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, text.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(text); }
		}
		else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}
}
