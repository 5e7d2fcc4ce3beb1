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

	public HttpPoster(String url0, String charset0)
	{
		url = url0;
		charset = charset0;
		params = new ArrayList();
		files = new HashMap();
		headers = new ArrayList();
	}

	public final void send()
	{
		try {
			DefaultHttpClient httpClient0 = new DefaultHttpClient();
			HttpPost httpPost0 = new HttpPost(url);
			if (!files.isEmpty()) {
				MultipartEntity multipartEntity0 = new MultipartEntity();
				for(Map.Entry entry : (Set<Map.Entry>) files.entrySet())
				{
					String key = (String) entry.getKey(); File value = (File) entry.getValue();
					multipartEntity0.addPart(key, new FileBody(value));
				}

				for(NameValuePair namevaluepair : (ArrayList<NameValuePair>) params)
				{
					multipartEntity0.addPart(namevaluepair.getName(), new StringBody(namevaluepair.getValue()));
				}

				httpPost0.setEntity(multipartEntity0);
			} else {
				httpPost0.setEntity(new UrlEncodedFormEntity(params, charset));
			}
			if(entity != null)
				httpPost0.setEntity(entity);
			for(BasicNameValuePair basicnamevaluepair : (ArrayList<BasicNameValuePair>) headers)
			{
				httpPost0.addHeader(basicnamevaluepair.getName(), basicnamevaluepair.getValue());
			}

			response = httpClient0.execute(httpPost0);
			HttpEntity httpEntity0 = response.getEntity();
			responseText = EntityUtils.toString(response.getEntity());
			if (httpEntity0 != null) {
				EntityUtils.consume(httpEntity0);
			}
			httpClient0.getConnectionManager().shutdown();
			params.clear();
			files.clear();
			headers.clear();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
