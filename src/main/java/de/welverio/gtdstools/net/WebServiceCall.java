/*
 * Fetches a resource with an HTTP GET through Apache HttpClient and returns its body as text.
 * Callers build a client from getClientBuilder, take a context from a getContext overload and pass
 * both with the URI to callAPI. The credentials overload keeps one context in a static field
 * shared by every caller, while the no-argument overload returns a new one on each call.
 */
package de.welverio.gtdstools.net;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.HttpClientContext;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public class WebServiceCall {
    private static HttpClientContext localContext;
    private static HttpClientBuilder clientBuilder;

    public static String callAPI(URI uri, HttpClientContext localContext, CloseableHttpClient client) throws JsonMappingException, IOException {
        HttpGet get = new HttpGet(uri);

        HttpResponse response = client.execute(get, localContext);
        HttpEntity httpEntity = response.getEntity();

        StringBuilder sb = new StringBuilder();

        if (httpEntity != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
            String line = null;
            while ((line = br.readLine()) != null) {
                // Every line gets a trailing newline, so a non-empty body always ends with one; a
                // null entity yields an empty string.
                sb.append(line + '\n');
            }
            br.close();
        }
        return sb.toString();
    }

    public static HttpClientBuilder getClientBuilder(boolean isSSLCheck) {
        clientBuilder = HttpClientBuilder.create();
        return clientBuilder;
    }

    public static HttpClientContext getContext(CredentialsProvider credentialsProvider) {
        // Only the first call creates the context, so the credentials provider it receives stays
        // in force and later arguments are ignored.
        if (localContext == null) {
            localContext = HttpClientContext.create();
            if (credentialsProvider != null) {
                localContext.setCredentialsProvider(credentialsProvider);
            }
        }
        return localContext;
    }

    public static HttpClientContext getContext() {
        return HttpClientContext.create();
    }
}
