/*
 * Downloads one file described by a DownLoadFileBean on a background thread and reports progress,
 * pause, failure and completion through OnDownLoadListener. run picks one of two paths from the
 * bean's verification flag. The verified path splits the file into 512000-byte blocks and fetches
 * each block with its own Range request into a RandomAccessFile. It digests each block with MD5,
 * compares the digest with the matching entry of the '|'-separated MD5 string, resumes from the
 * bean's downloaded size, and stops when a pause broadcast for this file name clears threadRun.
 * The other path streams the whole response into a new file in one pass.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galtaria.eloan.baseh5plugin.model.DownLoadFileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

/**
 * 文件下载
 */
public class DownLoader implements Runnable {

    private DownLoadFileBean downLoadFileBean = new DownLoadFileBean();
    private Context mContext;
    /**
     * One expected MD5 per block, indexed by block number. It is null when the bean has no usable
     * MD5, and that turns per-block checking off.
     */
    private String[] checkMD5Arr;
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    /**
     * Block holding the resume point. For example, downFileSize 700000 gives 700000 / 512000 = 1.
     * Only this block starts part-way and re-digests bytes already on disk.
     */
    private int blockId; // 分块下载开始区块ID

    private OnDownLoadListener onDownLoadListener;
    /**
     * Per-block lengths built by setBlockAndSize; all are 512000 except the last.
     */
    private ArrayList<Integer> blockLengthArrays = new ArrayList<Integer>();
    private int fileSize; // 下载的文件的总大小
    private int downFileSize = 0; // 单个文件已经下载的大小一般用于断点续传，再次阅读文件时初始化
    /**
     * Set by a failed request or an MD5 mismatch. segmentDownload then stops before the next
     * block, and the pause report at the end of the verified path is skipped.
     */
    private boolean isDownError = false; // 与服务器断开（不排除用户主动暂停）
    /**
     * True only while the block containing the resume point is being fetched. It tells
     * downLoadingThread to digest the part already on disk first.
     */
    private boolean isAlreadyDown = false; // 是否已经下载过该段
    private int blockCount = 0; // 总块数
    /**
     * Volatile because the broadcast receiver clears it on another thread while the download loops
     * poll it.
     */
    private volatile boolean threadRun; // 线程运行／暂停
    private boolean needValidation; // 是否需要校验

    public DownLoader(Context context, DownLoadFileBean downLoadFileBean, OnDownLoadListener onDownLoadListener) {
        mContext = context;
        this.downLoadFileBean = downLoadFileBean;
        this.onDownLoadListener = onDownLoadListener;
        downFileSize = downLoadFileBean.getDownFileSize(); // 已经下载的临时文件的大小,目前用于断点续传
        needValidation = downLoadFileBean.isNeeedVerfi(); // 是否需要校验
        fileSize = downLoadFileBean.getFileSize(); // 下载文件的大小，目前用于某些情况获取不到文件大小的时候
        String checkMD5 = downLoadFileBean.getMd5();
        // An empty or single-space MD5 string counts as absent.
        if(null != checkMD5 && !"".equals(checkMD5) && !" ".equals(checkMD5)) {
            checkMD5Arr = checkMD5.split("\\|");
        } else {
            checkMD5Arr = null;
        }

    }

    @Override
    public void run() {
        if (needValidation) {
            downFilewWithValidation();
        } else {
            downFilewWthoutValidation();
        }
    }


    /**
     * 需要校验MD5码  采用断点续传 ，分段校验
     */
    private void downFilewWithValidation() {
        // The receiver is unregistered at the early return below and at the end of this method.
        mContext.registerReceiver(canceldownReceiver, new IntentFilter("payeasy_action_down_pause"));
        // Must be set before segmentDownload, whose loops run only while it is true.
        setThreadRun(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // 设置分块长度
        if (fileSize > 0) {
            // 表示知道文件的整体大小
            setBlockAndSize(fileSize);
        }

        Log.d("\u65ad\u70b9\u4e0b\u8f7d\u7684\u8d77\u59cb\u4f4d\u7f6e\uff1a" + downFileSize);
        isAlreadyDown = false; // 是否已经下载过
        isDownError = false; // 是否有异常
        int dsize = downFileSize; // 开始写文件的位置
        // Integer division, so the resume block starts at blockId * 512000.
        blockId = downFileSize / 512000; // 断点所在的块
        // A resume makes no probe request, so it depends on fileSize from the bean. The blocks
        // above were only built when that size is positive.
        if (downFileSize > 0) {

            // 在这个地方需要重复校验
            Log.d("\u65ad\u70b9\u7eed\u4f20\u7684\u8d77\u59cb\u6bb5\uff1a" + downFileSize + "," + blockId);
            // dsize becomes the resume offset plus the bytes written in this run.
            dsize += segmentDownload();
        } else {
            // 第一次下载文件
            try {
                Log.d("\u6587\u4ef6\u521d\u6b21\u4e0b\u8f7d");
                URL myURL = new URL(downLoadFileBean.getUrl());
                if (Util.isNetWorkavailable(mContext)) {
                    HttpURLConnection http = (HttpURLConnection) myURL.openConnection();

                    if (http == null) {
                        mContext.unregisterReceiver(canceldownReceiver);
                        return;
                    }
                    // On a first download downFileSize is 0, so the range asks from byte 0. This
                    // request only learns the content length, and its body stream is closed
                    // unread.
                    http.setRequestProperty("Range", "bytes=" + (downFileSize) + "-");
                    http.setRequestProperty("Accept-Encoding", "identity");
                    http.connect();
                    InputStream inStream = http.getInputStream();
                    // 如果返回的响应码为200，则说明读取文件全部内容的输入流成功，如果为206则表示读取部分内容的输入流成功
                    if (http.getResponseCode() == 200 || http.getResponseCode() == 206) {
                        fileSize = http.getContentLength();
                        Log.d("app file size(byte):" + fileSize);
                        if (inStream == null) {
                            throw new RuntimeException("stream is null");
                        }
                        // Without a length the file cannot be split into blocks, so the download
                        // is reported as failed.
                        if (fileSize <= 0) {
                            downLoadFileBean.setDownFileSize(downFileSize);
                            onDownLoadListener.downLoadFail(downLoadFileBean);
                        } else {
                            // 设置分块长度
                            setBlockAndSize(fileSize);
                            dsize += segmentDownload();
                        }
                    } else {
                        downLoadFileBean.setDownFileSize(downFileSize);
                        onDownLoadListener.downLoadFail(downLoadFileBean);
                    }
                    inStream.close();
                    http.disconnect();
                } else {
                    downLoadFileBean.setDownFileSize(downFileSize);
                    onDownLoadListener.downLoadFail(downLoadFileBean);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                isDownError = true;
                downLoadFileBean.setDownFileSize(downFileSize);
                onDownLoadListener.downLoadFail(downLoadFileBean);
            }
        }

        Log.d("dsize:" + dsize);
        // 如果大小小于最终已经下载的大小，说明暂停或者网络异常，用于短时间内暂停/启动，需要更新文件大小
        if (!isDownError && dsize < fileSize) {
            // 更新UI 提示可以继续下载/或者等待网络环境优良
            downLoadFileBean.setDownFileSize(dsize);
            // Reached when the blocks stopped early without an error, such as after a pause
            // broadcast. The partial size is saved so a later run can resume from it.
            onDownLoadListener.downLoadPause(downLoadFileBean);
        }

        // 下载完成
        if (fileSize > 0 && dsize >= fileSize) {
            // 下载成功
            downLoadFileBean.setDownFileSize(dsize);
            // Completion needs a known size. When fileSize stays 0, neither pause nor complete is
            // reported here.
            onDownLoadListener.downLoadComplete(downLoadFileBean);
        }
        mContext.unregisterReceiver(canceldownReceiver);
    }

    /**
     * 不需要校验  不知道文件的大小，不采用断点续传
     */
    private void downFilewWthoutValidation() {
        // This path registers no pause receiver and never checks threadRun, so it runs until the
        // stream ends or an exception occurs.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            Log.d(" mainDownLoadBean.getUrl():" + downLoadFileBean.getUrl());
            URL mUrl = new URL(downLoadFileBean.getUrl());
            if (Util.isNetWorkavailable(mContext)) {
                HttpURLConnection mUrlConnection = (HttpURLConnection) mUrl.openConnection();
                if (downLoadFileBean.getFileSize() > 0) {
                    // The range is sent only when the bean already knows the size. Only a 200
                    // response is written below; any other code goes to the failure branch.
                    mUrlConnection.setRequestProperty("Range", "bytes=" + downLoadFileBean.getDownFileSize() + "-"
                            + downLoadFileBean.getFileSize());
                }
                mUrlConnection.setRequestProperty("Accept-Encoding", "identity");
                mUrlConnection.connect();
                InputStream inputStream = mUrlConnection.getInputStream();
                if (mUrlConnection.getResponseCode() == 200) {
                    // 创建文件的父目录
                    File mFile = new File(downLoadFileBean.getFilePath());
                    if (!mFile.exists()) {
                        // mkdir creates only the last directory level.
                        mFile.mkdir();
                    }

                    // Here getFilePath is treated as a directory, and the file name is built from
                    // filename plus fileType. The verified path instead opens getFilePath itself
                    // as the file.
                    String path = downLoadFileBean.getFilePath() + "/";
                    // 创建文件句柄
                    File file = new File(path + downLoadFileBean.getFilename()
                            + downLoadFileBean.getFileType());

                    // An existing file is deleted, so the new content starts at offset 0.
                    if (file.isFile() && file.exists()) {
                        file.delete();
                    }
                    FileOutputStream mFileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[1024 * 4];
                        int numread;
                        while (true) {

                            numread = inputStream.read(buf);
                            if (numread <= 0) {
                                break;
                            }
                            // downFileSize starts at the bean's stored value, so the reported size
                            // is that value plus the bytes streamed now.
                            downFileSize += numread;
                            mFileOutputStream.write(buf, 0, numread);
                            downLoadFileBean.setDownFileSize(downFileSize);
                            // 记录下载的文件大小。
                            onDownLoadListener.downLoading(downLoadFileBean);
                        }
                    } finally {
                        mFileOutputStream.close();
                        inputStream.close();
                    }
                    // 下载成功
                    downLoadFileBean.setDownFileSize(downFileSize);
                    onDownLoadListener.downLoadComplete(downLoadFileBean);
                } else {

                    downLoadFileBean.setDownFileSize(downFileSize);
                    onDownLoadListener.downLoadFail(downLoadFileBean);
                    Log.i("\u7f51\u7edc\u5f02\u5e38\uff08" + mUrlConnection.getResponseCode() + "\uff09");
                }
            } else {
                onDownLoadListener.downLoadFail(downLoadFileBean);
                Log.i("\u7f51\u7edc\u5df2\u65ad\u5f00");
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            onDownLoadListener.downLoadFail(downLoadFileBean);
        } catch (IOException e) {
            e.printStackTrace();
            onDownLoadListener.downLoadFail(downLoadFileBean);
        }
    }


    // 系统内部广播接收

    private BroadcastReceiver canceldownReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The extra keyed down_appid is compared with the bean's file name, so only the
            // matching download pauses.
            String fileName = intent.getExtras().getString("down_appid");

            if (action.equals("payeasy_action_down_pause")) {
                if (fileName.equals(downLoadFileBean.getFilename())) {
                    // Clearing threadRun ends the read loop in downLoadingThread after its current
                    // read and stops segmentDownload before the next block.
                    setThreadRun(false);
                    onDownLoadListener.downLoadPause(downLoadFileBean);
                }
            }
        }
    };

    void setThreadRun(boolean b) {
        threadRun = b;
    }

    /**
     * 根据下载文件的整体大小，合理设置分段段数
     * 
     * @param len
     *            文件下载总长度
     */
    void setBlockAndSize(int len) {
        // Cleared first, so a second call does not append to an earlier layout.
        blockLengthArrays.clear();
        // Ceiling division. For example, len 1200000 gives 2 full blocks with remainder 176000, so
        // blockCount is 3 with lengths 512000, 512000 and 176000. An exact multiple such as
        // 1024000 gives 2 full-size blocks.
        blockCount = (len % 512000 == 0) ? (len / 512000) : (len /
                512000 + 1);

        Log.d("\u6587\u4ef6\u7684\u5927\u5c0f\uff1a" + len + ",\u6587\u4ef6\u7684\u5757\u6570\uff1a" + blockCount);
        for (int i = 0; i < blockCount - 1; i++) {
            blockLengthArrays.add(512000);
        }
        int remain = len - (blockCount - 1) * 512000;
        // 设置最后下载块的大小 （由于MD5 校验码数组必须与分块数目一致，这里的模式是平均分块，因此需要设置最后一块的大小 ）
        blockLengthArrays.add(remain);
    }

    /**
     * 分段下载，并校验
     * 
     * @return 本次下载的字节数
     */
    private int segmentDownload() {
        // 这个应该是表示已经完全下载的字节数
        int count = 0;
        // Starts at the resume block; a fresh download has blockId 0.
        for (int i = blockId; i < blockCount; i++) {
            if (!isDownError && getThreadRun() == true) {
                isAlreadyDown = true; // 首先假定 已经下载过了
                // 假定步骤 1：断电续传，某一块要下载多少个字节
                Log.d(i + "\u5757\u7684\u5927\u5c0f\uff1a" + blockLengthArrays.get(i));

                // 校验一 是否含有输入文件（断电续传相关）
                int start = downFileSize;
                // The first block of this run starts at downFileSize. Each later block starts at
                // its own boundary and has nothing on disk to re-digest.
                if (i > blockId) {
                    start = i * 512000;
                    isAlreadyDown = false; // 说明这一部分还没有下载过
                }

                // Ranges are inclusive. For example, block 1 covers 512000-1023999, and the last
                // block ends at fileSize - 1.
                int end = (i + 1) * 512000 - 1;
                if (i + 1 == blockCount) {
                    end = fileSize - 1;
                }
                Log.d(i + ":start=" + start + ",end=" + end);
                // Adds only the bytes fetched in this run. A failed block adds 0 and sets
                // isDownError, which ends the loop on the next pass.
                count += downLoadingThread(i, start, end);
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Fetches bytes startPos..endPos of block index with a new HttpClient, writes them at the same
     * offsets of the file at getFilePath, and returns how many bytes were written. When
     * isAlreadyDown is set, the block's bytes already on disk go into the digest first, so the
     * final MD5 covers the whole block. A failure reports downLoadFail, sets isDownError and
     * yields 0.
     */
    private int downLoadingThread(int index, int startPos, int endPos) {

        String url = downLoadFileBean.getUrl();
        int currentDownSize = 0;
        int dsize = startPos;
        String curMD5 = "";
        String downMD5 = "";
        if (checkMD5Arr != null) {
            // The MD5 entry at this block's index is used as the expected value.
            curMD5 = checkMD5Arr[index];
        }
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeout);
        HttpGet get = new HttpGet(url);
        get.setHeader("Range", "bytes=" + startPos + "-" + endPos);
        // 禁用gzip
        get.setHeader("Accept-Encoding", "identity");
        RandomAccessFile fos = null;
        try {
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();

            long part_filesize_bytes = entity.getContentLength();
            Log.d("\u4ece\u63a5\u53e3\u83b7\u53d6\u7684\u5206\u6bb5\u5927\u5c0f\uff1a" + part_filesize_bytes);
            InputStream inStream = entity.getContent(); // 实际获取的数据流，InputStream
            // 如果返回的响应码为200，则说明读取文件全部内容的输入流成功，如果为206则表示读取部分内容的输入流成功
            if (response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 206) {
                if (inStream == null) {
                    throw new RuntimeException("stream is null");
                }
                // 创建文件句柄
                File f = new File(downLoadFileBean.getFilePath());// 缓存文件路径
                fos = new RandomAccessFile(f, "rw");
                byte[] buf = new byte[1024 * 4];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // 将从断点开始，到要写的自己的下载块 这一部分的区域md5 取出来，跟该块的checkMD5相对比
                if (isAlreadyDown) {
                    int writeByte = 0;
                    // Example: a resume at 700000 in block 1 gives file_start_pos 512000 and block
                    // 188000, so 188000 bytes from disk enter the digest.
                    int file_start_pos = (blockId) * 512000; // 实际的fos中该段的起始位置
                    int block = startPos - file_start_pos;
                    fos.seek(file_start_pos);
                    int len;
                    while (true) {
                        len = fos.read(buf);
                        if (len <= 0) {
                            break;
                        }
                        if (writeByte >= block) {
                            // 超过了就跳出
                            break;
                        } else {
                            writeByte += len;
                            // The last buffer may run past the resume point, and only the part
                            // before it is digested. For example, if writeByte reaches 190048 with
                            // block 188000, len drops by 2048.
                            if (writeByte > block) {
                                // 说明这次循环中有部分数据已经校验过了
                                len = len - (writeByte - block);
                            }

                            md5.update(buf, 0, len);// 断电续传校验
                        }

                    }
                }

                // 每读取两次通知一次下载进度
                boolean flag = true;
                // Exits either at end of stream, which computes downMD5, or when threadRun is
                // cleared, in which case downMD5 stays empty.
                while (getThreadRun()) {

                    int numread = inStream.read(buf);
                    if (numread <= 0) {
                        downMD5 = Util.toHexString(md5.digest()); // 用来判断下载的文件是否有错误
                        Log.d(index + "-md5:" + downMD5 + ",\u5b9e\u9645MD5\uff1a" + curMD5);
                        break;
                    } else {
                        // Writes go to the absolute offset dsize, which starts at startPos, so
                        // each block lands at its own place in the file.
                        fos.seek(dsize);
                        fos.write(buf, 0, numread);
                        currentDownSize += numread;
                        md5.update(buf, 0, numread);// md5 校验
                        dsize += numread;
                        downLoadFileBean.setFileSize(fileSize);
                        downLoadFileBean.setDownFileSize(dsize);
                        // flag alternates on each read, so downLoading fires on every second
                        // buffer only.
                        if (flag) {
                            onDownLoadListener.downLoading(downLoadFileBean);
                        }
                        if (flag) {
                            flag = false;
                        } else {
                            flag = true;
                        }

                    }
                }
                fos.close();
                isDownError = false;
                // The check is skipped when paused, since the digest is incomplete, and when no
                // MD5 was supplied.
                if (getThreadRun() && !"".equals(curMD5)) {// 判断MD5
                    if (!curMD5.equals(downMD5)) {

                        isDownError = true;
                        onDownLoadListener.downLoadFail(downLoadFileBean);
                        return 0;
                    }
                }
            } else {
                isDownError = true;
                onDownLoadListener.downLoadFail(downLoadFileBean);
                currentDownSize = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isDownError = true;
            onDownLoadListener.downLoadFail(downLoadFileBean);
            Log.e("appdownthread,appdownload_error: " + ex.getMessage());
            currentDownSize = 0;
        } finally {
            // The finally block aborts the request and closes the file whether the block
            // succeeded, failed or was paused.
            get.abort();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return currentDownSize;
    }

    boolean getThreadRun() {
        return threadRun;
    }

}
