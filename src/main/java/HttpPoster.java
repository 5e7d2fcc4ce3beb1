/*
 * Builds and sends one HTTP POST with Apache HttpClient from queued form parameters, files and
 * headers, keeping the response body as text. When any file is queued the body is multipart, with
 * files as file parts and parameters as string parts; otherwise it is a URL-encoded form in the
 * given charset. A non-null entity replaces either body. On success the client is shut down and
 * the queues are cleared; on an exception the stack trace is printed, send returns normally, and
 * the queues are not cleared.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class HttpPoster
{
	private HashMap files;
	private ArrayList params;
	private String url;
	ArrayList headers;
	String responseText;
	String charset;
	private HttpResponse response;
	StringEntity entity;

	public HttpPoster(String url, String charset)
	{
		this.url = url;
		this.charset = charset;
		params = new ArrayList();
		files = new HashMap();
		headers = new ArrayList();
	}

	public final void send()
	{
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			if (!files.isEmpty()) {
				MultipartEntity multipartEntity = new MultipartEntity();
				// HashMap iteration order decides the part order, so it is not fixed.
				for(Map.Entry entry : (Set<Map.Entry>) files.entrySet())
				{
					String key = (String) entry.getKey(); File value = (File) entry.getValue();
					multipartEntity.addPart(key, new FileBody(value));
				}

				for(NameValuePair param : (ArrayList<NameValuePair>) params)
				{
					multipartEntity.addPart(param.getName(), new StringBody(param.getValue()));
				}

				httpPost.setEntity(multipartEntity);
			} else {
				httpPost.setEntity(new UrlEncodedFormEntity(params, charset));
			}
			// Set after the built body, so a preset entity always wins over params and files.
			if(entity != null)
				httpPost.setEntity(entity);
			for(BasicNameValuePair header : (ArrayList<BasicNameValuePair>) headers)
			{
				httpPost.addHeader(header.getName(), header.getValue());
			}

			response = httpClient.execute(httpPost);
			HttpEntity httpEntity = response.getEntity();
			// The body text is read before the entity is consumed and the client shut down.
			responseText = EntityUtils.toString(response.getEntity());
			if (httpEntity != null) {
				EntityUtils.consume(httpEntity);
			}
			httpClient.getConnectionManager().shutdown();
			params.clear();
			files.clear();
			headers.clear();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
