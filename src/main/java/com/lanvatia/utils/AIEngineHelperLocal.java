/*
 * Prepares local files for a speech engine and gets a device serial number from a remote HTTP
 * service. Asset files are copied, and zip assets are unpacked, into a storage directory chosen by
 * getFilesDir. extractResourceOnce hashes the zip asset with MD5 and keeps the hash in a .md5sum
 * marker, so it can skip extraction when the stored hash still matches. registerDeviceOnce returns
 * a serial cached on disk when there is one; otherwise it sends a SHA-1-signed request and caches
 * the reply. Every method is static, and they share only the buffer size and log tag.
 */
package com.lanvatia.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AIEngineHelperLocal {
	private static String TAG = "AIEngineHelperLocal";
	private static int BUFFER_SIZE = 4096;

	/**
	 * Line terminators are dropped, so a single-line value such as the hex hash in .md5sum reads
	 * back equal to what was written.
	 */
	private static String readFileAsString(File file) throws IOException {
		StringBuffer fileData = new StringBuffer();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String line;
		while ((line = reader.readLine()) != null) {
			fileData.append(line);
		}
		reader.close();
		return fileData.toString();
	}

	private static void writeFileAsString(File file, String message) throws IOException {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.write(message);
		fileWriter.close();
	}

	/**
	 * Contents are deleted depth-first because File.delete removes only empty directories. Nothing
	 * happens when the argument is not a directory.
	 */
	private static void removeDirectory(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					removeDirectory(files[i]);
				}
				files[i].delete();
			}
			file.delete();
		}
	}

	public static File extractResourceOnce(Context context, String zipFile) {
		File targetDir = null;
		try {
			// The last extension is stripped to name the target directory, so "res.zip" becomes
			// "res". A name with no dot is used unchanged.
			String targetDirName = zipFile.replaceAll("\\.[^.]*$", "");
			File filesDir = getFilesDir(context);
			targetDir = new File(filesDir, targetDirName);
			// The asset is opened twice, here for hashing and again for unzipping, because md5sum
			// reads its stream to the end and closes it.
			String md5 = md5sum(context.getAssets().open(zipFile));
			File md5File = new File(targetDir, ".md5sum");
			// A directory whose marker is missing or holds a different hash is deleted and
			// extracted again, so files from an older archive do not remain.
			if (targetDir.isDirectory()) {
				if (md5File.isFile()) {
					String md5str = readFileAsString(md5File);
					if (md5str.equals(md5)) {
						return targetDir;
					}
				}
				removeDirectory(targetDir);
			}
			unzip(context.getAssets().open(zipFile), targetDir);
			// The marker is written only after unzip returns, so an interrupted extraction leaves
			// no marker and is redone on the next call.
			writeFileAsString(md5File, md5);
		} catch (Exception e) {
			// Any failure gives callers null instead of a partly extracted directory.
			targetDir = null;
			Log.e(TAG, "failed to extract resource", e);
		}
		return targetDir;
	}

	public static File extractProvisionOnce(Context context, String mobileProvisionFileName) {
		File mobileProvisionFile = null;
		try {
			File filesDir = getFilesDir(context);
			mobileProvisionFile = new File(filesDir, mobileProvisionFileName);
			// Unlike extractResourceOnce, this copies on every call and overwrites any existing
			// file.
			copyInputStreamToFile(context.getAssets().open(mobileProvisionFileName), mobileProvisionFile);
		} catch (Exception e) {
			mobileProvisionFile = null;
			Log.e(TAG, "failed to extract provision profile", e);
		}
		return mobileProvisionFile;
	}

	/**
	 * Only builds the path under getFilesDir. It does not create or check the file.
	 */
	public static File externalFile(Context context, String fileName) {
		File outfile = null;
		try {
			File filesDir = getFilesDir(context);
			outfile = new File(filesDir, fileName);
		} catch (Exception e) {
			outfile = null;
			Log.e(TAG, "failed to open extenal file", e);
		}
		return outfile;
	}

	public static String registerDeviceOnce(Context context, String appkey, String secretKey, String deviceId, String userId) {
		File serialNumberFile = null;
		File filesDir = getFilesDir(context);
		serialNumberFile = new File(filesDir, "aiengine.serial");
		// A cached serial is returned without contacting the server. A read failure falls through
		// to a new registration.
		if (serialNumberFile.isFile()) {
			try {
				return readFileAsString(serialNumberFile);
			} catch (IOException e) {
			}
		}
		String serialNumber = "";
		String timestamp = "" + System.currentTimeMillis();
		// The signature is the lowercase hex SHA-1 of appkey, the millisecond timestamp, secretKey
		// and deviceId joined in that order. The same timestamp is sent as a field.
		String sig = sha1(appkey + timestamp + secretKey + deviceId);
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("appKey", appkey));
		nameValuePairs.add(new BasicNameValuePair("timestamp", timestamp));
		nameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
		nameValuePairs.add(new BasicNameValuePair("sig", sig));
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		try {
			// requeset for serial number
			HttpParams httpParameters = new BasicHttpParams();
			// Connect timeout is 3 seconds and read timeout is 5 seconds.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost("http://auth.speech-cloud.example:8001/device");
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			String responseText = EntityUtils.toString(httpEntity);
			JSONObject jobj = new JSONObject(responseText);
			// A missing or non-string serialNumber throws and is caught below, so the caller gets
			// an empty string.
			serialNumber = (String) jobj.get("serialNumber");
		} catch (Exception e) {
			Log.d(TAG, "failed to register serialNumber", e);
			return "";
		}
		// A failed write is ignored. The serial is still returned, but it will be requested again
		// on the next call.
		try {
			writeFileAsString(serialNumberFile, serialNumber);
		} catch (Exception e) {
		}
		return serialNumber;
	}

	/**
	 * Prefers the app-specific directory on mounted external storage and creates it if needed. It
	 * falls back to the internal files directory when storage is not mounted or the directory
	 * could not be created.
	 */
	public static File getFilesDir(Context context) {
		File filesDir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			filesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getApplicationInfo().packageName + "/files");
			if (!filesDir.exists()) {
				filesDir.mkdirs();
			}
		}
		if (filesDir == null || !filesDir.exists()) {
			filesDir = context.getFilesDir();
		}
		return filesDir;
	}

	private static void unzip(InputStream inputStream, File targetDirectory) throws IOException {
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream, BUFFER_SIZE));
		try {
			ZipEntry ze;
			int count;
			byte[] buffer = new byte[BUFFER_SIZE];
			// Entry names resolve relative to targetDirectory. Parent directories are made for
			// file entries because an archive need not list a directory before its files.
			while ((ze = zis.getNextEntry()) != null) {
				if (ze.isDirectory()) {
					File dir = new File(targetDirectory, ze.getName());
					dir.mkdirs();
					continue;
				}
				File file = new File(targetDirectory, ze.getName());
				File dir = file.getParentFile();
				if (null != dir && !dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fout = new FileOutputStream(file);
				try {
					// Reads from zis stop at the end of the current entry, so each pass of this
					// loop copies exactly one entry.
					while ((count = zis.read(buffer, 0, BUFFER_SIZE)) > 0) {
						fout.write(buffer, 0, count);
					}
					fout.flush();
				} finally {
					fout.close();
				}
				Log.d(TAG, file.getAbsolutePath());
			}
		} finally {
			// The caller's input stream is closed here as well, so callers must not reuse it.
			zis.close();
			inputStream.close();
		}
	}

	/**
	 * Both the input and the output stream are closed, even when the copy fails.
	 */
	private static void copyInputStreamToFile(InputStream in, File file) throws Exception {
		byte[] kByte = new byte[BUFFER_SIZE];
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				int read = -1;
				while ((read = in.read(kByte, 0, kByte.length)) > 0) {
					fos.write(kByte, 0, read);
				}
			} finally {
				fos.close();
			}
		} finally {
			in.close();
		}
	}

	private static String sha1(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(text.getBytes(), 0, text.length());
			return bytes2hex(md.digest());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Each byte becomes two lowercase hex digits, with a leading zero for values below 16. For
	 * example, 0x0A gives "0a" and 0xFF gives "ff", so the result is twice the byte count in
	 * length.
	 */
	private static String bytes2hex(byte[] bts) {
		StringBuffer stringBuffer = new StringBuffer(bts.length * 2);
		for (int i = 0; i < bts.length; i++) {
			int v = bts[i] & 0xFF;
			if (v < 16) {
				stringBuffer.append('0');
			}
			stringBuffer.append(Integer.toHexString(v));
		}
		return stringBuffer.toString();
	}

	/**
	 * Reads the stream to its end and closes it before digesting. It returns null if the digest
	 * cannot be created or a read fails.
	 */
	private static String md5sum(InputStream inputStream) {
		byte[] buffer = new byte[BUFFER_SIZE];
		int count = -1;
		try {
			MessageDigest md5= MessageDigest.getInstance("MD5");
			while ((count = inputStream.read(buffer, 0, buffer.length)) > 0) {
				md5.update(buffer, 0, count);
			}
			inputStream.close();
			return bytes2hex(md5.digest());
		} catch (Exception e) {
			return null;
		}
	}
}
