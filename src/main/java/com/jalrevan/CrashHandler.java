/*
 * Collects crash reports on disk and uploads them later. The instance init(Context) installs this
 * object as the default uncaught-exception handler and keeps the previous handler. On a crash,
 * uncaughtException shows a toast, builds a text report with device, network and stack-trace
 * details, appends it to a file in the app's files directory, and then kills the process. The
 * static init later posts that file on a background thread and deletes it once the server answers
 * 201. Both paths build the same directory and file name, so they must change together.
 */
package com.jalrevan;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 异常崩溃数据采集
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Used only for the error log line written when building the report fails.
	 */
	public static String TAG = "DCrash";

    /** Singleton instance */
    private static CrashHandler instance;

    /** System default UncaughtException processing class */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /** Program Context object of the Crash handle */
    private Context context;

    /** Date format (not used) */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Private, so instances come only from getInstance.
     */
    private CrashHandler() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CrashHandler getInstance() {
        if(instance == null) {
            instance = new CrashHandler();
            return instance;
        }
        return instance;
    }

    /** Uploads a stored crash log in the background and deletes it once accepted */
    public static void init(final Context context, final String token, final String group)
    {
        // Must equal getCrashDir() plus the file name used in writeLog, or the upload will never
        // find the stored report.
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/sysc/crash/a12kk399k39.txt";
        
        if (FileUtil2.exists(path)) {
            Thread thread = new Thread(){
                @Override
                public void run() {
                    try {
                        // The whole file is converted to bytes with the default charset; its
                        // length also fills the Content-Length header.
                        byte[] data = FileUtil2.read(path).toString().getBytes();
                        
                        URL url = new URL("https://score.example/init");
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        try {
                            // Only the connect phase gets a limit, which is 5 seconds.
                            conn.setConnectTimeout(5000);
                            conn.setDoInput(true);
                            conn.setDoOutput(true);
                            conn.setRequestMethod("POST");
                            conn.setUseCaches(false);
                            conn.setRequestProperty("Content-Type", "text/plain");
                            // The caller's token and group travel as custom headers alongside the
                            // plain-text body.
                            conn.setRequestProperty("s-token", token);
                            conn.setRequestProperty("s-group", group);
                            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                            conn.connect();

                            OutputStream outputStream = conn.getOutputStream();
                            try {
                                outputStream.write(data, 0, data.length);
                            } finally {
                                outputStream.close();
                            }

                            int responseCode = conn.getResponseCode();
                            // Only 201 counts as accepted; with any other code the file stays, so
                            // the next static init call sends it again.
                            if (responseCode == 201) {
                                Log.i("DSYEngU", "init success");
                                FileUtil2.delete(path);
                            }
                        } finally {
                            // Runs even if writing the body throws.
                            conn.disconnect();
                        }

                    } catch (UnsupportedEncodingException e) {
                        // Network or I/O failures are only printed; the file is kept for a later
                        // attempt.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } else {
            // Nothing is stored, so nothing is sent.
            Log.i("DSYEngN", "init success");
        }
        
    }

    /**
     * Call this before crashes must be captured, because getCrashDir and the network lookups in
     * createReport read context. The saved previous handler is what restoreDefaultHandler and
     * uncaughtException fall back to.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /** Processing uncaught exceptions (custom processing) */
    private boolean handleException(Throwable throwable) {
        // A null throwable returns false, which makes uncaughtException hand off to the previous
        // handler.
        if (throwable == null) {
            return false;
        } else {
            try {
                // Toast needs a Looper, so a fresh thread prepares its own instead of relying on
                // the crashing thread's loop.
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Toast.makeText(context, "很抱歉,程序出现异常,即将重启.",
                                Toast.LENGTH_LONG).show();
                        Looper.loop();
                    };
                }.start();
                createReport(throwable);

                // Gives the toast time to show. With the second sleep in uncaughtException, the
                // process lives about 6 seconds after a crash.
                SystemClock.sleep(3000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True even when the report failed, since that exception is caught above.
            return true;
        }
    }

    /** Builds the crash report and writes it to the log file */
    private String createReport(Throwable throwable) throws IOException {
        StringBuffer report = new StringBuffer();
        report.append(">>>>>>>>>>>>>>> Android Exception Report <<<<<<<<<<<<<<<");
        try {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            report.append("\n\n\n-------Date-------\n" + date + "\n");
            // The app id and engine version are fixed text, not read from the build.
            report.append("\n-------App Id-------\n0001\n");
            report.append("\n-------Phone Model-------\n"+Build.MANUFACTURER + " " + Build.BRAND +  "(" + Build.MODEL + ")" + "\n");
            report.append("\n-------System Version-------\n"+"Android " + Build.VERSION.RELEASE + "\n");
            report.append("\n-------Engine Version-------\n"+"1.1.7\n");
            report.append("\n-------Network Type-------\n"+NetworkUtil2.getNetworkType(context) + "\n");
            // The IP section records the DHCP server address that NetworkUtil2 reports, not the
            // device's own address.
            report.append("\n-------IP-------\n"+NetworkUtil2.getDhcpServerAddress(context) + "\n\n");

            StringWriter stackText = new StringWriter();
            PrintWriter writer = new PrintWriter(stackText);
            throwable.printStackTrace(writer);
            // After the full trace, each cause is printed again as its own trace. For an exception
            // with one cause, that cause's frames therefore appear twice.
            for (Throwable cause= throwable.getCause();cause != null;cause = cause.getCause())
            {
                cause.printStackTrace(writer);
            }
            writer.flush();
            writer.close();
            report.append("-------First throw call stack-------\n\n{" +
                    "\n"+stackText.toString()+"\n}");
            // Returns the log file name from writeLog.
            return writeLog(report.toString());
        } catch (Exception ex) {
            // If any step above throws, such as a network lookup, a note is appended and the
            // partial report is still written. The method then returns null.
            Log.e(TAG, "an error occured while writing file...", ex);
            report.append("an error occured while writing file...\r\n");
            writeLog(report.toString());
            return null;
        }
    }

    /** Appends the report to the crash log file */
    private String writeLog(String log) throws IOException {
        // When storage is unavailable nothing is written, yet the file name is still returned.
        if (FileUtil2.isStorageAvailable()){
            String dir = getCrashDir();
            File dd = new File(dir);
            // The sysc/crash directory is created on the first crash.
            if(!dd.exists()) dd.mkdirs();
            // Append mode means successive crashes accumulate in one file until a successful
            // upload deletes it.
            FileOutputStream fileOutputStream = new FileOutputStream(getCrashDir() + "a12kk399k39.txt", true);
            fileOutputStream.write(log.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        // Returns only the name, not the full path.
        return "a12kk399k39.txt";
    }

    /** Crash log directory */
    private String getCrashDir() {
        // The trailing slash matters because writeLog appends the file name directly.
        return context.getApplicationContext().getFilesDir().getAbsolutePath() + "/sysc/crash/";
    }

    /** Restores the previous default exception handler */
    public void restoreDefaultHandler() {
        // Restores only if init(Context) ran and found an earlier handler.
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        boolean flag = handleException(throwable);
        // Processing uncaught exceptions failed, will enter the system default or exit the UncaughtException
        if (!flag && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
            return;
        }else {
            SystemClock.sleep(3000L);
            // System.exit below runs only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
