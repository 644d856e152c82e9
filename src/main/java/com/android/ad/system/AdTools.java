/*
 * Turns JSON fetched through HttpUtils into ad entries and an evaluation-prompt setting. initNetAD
 * reads a data array of {img, url} objects, downloads each image with getImage and decodes it to a
 * bitmap. getImage makes a GET request with a 5 s connect timeout and copies the body through
 * read. Both parsers return null on any failure, so callers must check for null.
 */
package com.android.ad.system;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTools {
	public static List<AdData> initNetAD(String jsonStr) {
		List<AdData> list = new ArrayList<AdData>();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// The value is not kept, but a missing "version" key throws here and the method
			// returns null.
			jsonObject.getString("version");

			// 通过data先取得data值，
			// 在通过分析data的值将其返回的jsonArray存在String中。
			// 其在路径为：{"version","data":[{"img","url"}]}
			// 取得data值
			JSONArray dataArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject adJson = dataArray.getJSONObject(i);
				AdData mAdData = new AdData();
				// If an image request does not return 200, getImage gives null and reading its
				// length throws. One failed image therefore makes the whole call return null.
				mAdData.setImg(BitmapFactory.decodeByteArray(getImage(adJson.getString("img")), 0,
						getImage(adJson.getString("img")).length));
				mAdData.setUrl(adJson.getString("url"));
				list.add(mAdData);
			}
			return list;
		} catch (Exception e) {
			// Entries already parsed are dropped; callers get null rather than a partial list.
			return null;
		}
	}

	public static EvaluateData initEvaluate(String jsonStr) {
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			EvaluateData mEvaluateData = new EvaluateData();
			// Only the string "0" hides the prompt. For ["0","T","B"] the flag is false, but for
			// [0,"T","B"] the Integer 0 is not equal to "0", so the flag is true.
			if (jsonArray.get(0).equals("0")) {
				mEvaluateData.setShowEvaluate(false);
			} else {
				mEvaluateData.setShowEvaluate(true);
			}
			// A non-string item or an array shorter than three throws, and the method returns
			// null.
			mEvaluateData.setEvaluateTitle((String) jsonArray.get(1));
			mEvaluateData.setEvaluateButtonTitle((String) jsonArray.get(2));
			return mEvaluateData;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * 该函数传入的是图片的链接， 将其转换成byte数组
	 * 
	 * @Paramimgurlpath 图片链接 此处为String
	 * 
	 * @return 返回值 :图片 byte数组
	 */
	public static byte[] getImage(String imgurlpath) throws Exception {
		// 利用Http直接生成图片的byte数组

		// 由path路径的字符串生成URL对象用于连接
		URL url = new URL(imgurlpath);
		// 通过URL连接生成连接对象conn来做实际的连接
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// 设置连接超时
		conn.setConnectTimeout(5000);
		// 设置请求方式
		conn.setRequestMethod("GET");
		// 生成数组二进制对象
		byte[] data = null;
		try {
			// 若服务器回响成功时200代表成功
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 取得输入流

				InputStream inStream = conn.getInputStream();

				// 生成的byte数组为所写的read函数读取得到的，其传入的参数为上面的inStream

				data = read(inStream);
			}
		} finally {
			// Runs even when read throws, so the connection is always released.
			conn.disconnect();
		}

		// Null when the response code is not 200.
		return data;

	}

	/*
	 * 读取输入流并将其转换成byte数组
	 * 
	 * @Param inStream 输入流
	 * 
	 * @return 返回的数组byte[]
	 */
	public static byte[] read(InputStream inStream) throws Exception {
		// 将其写成流的形式
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		// 将输出流对象转换成为byte数组并存起来以备使用
		return outStream.toByteArray();
	}
	
	
	/**
	 * 获取互联网数据
	 */
	public static List<AdData> initNetAdData() {
		String urlAction = "https://ad.adserver.example/?pf=appstore&game=oegg";
		String urlJS = HttpUtils.getJsonContent(urlAction);
		return initNetAD(urlJS);// 解析json
	}
	
	public static EvaluateData initEvaluateData() {
		String urlAction = "https://ad.adserver.example/discuz.php";
		String urlJS = HttpUtils.getJsonContent(urlAction);
		return initEvaluate(urlJS);// 解析json
	}
}
