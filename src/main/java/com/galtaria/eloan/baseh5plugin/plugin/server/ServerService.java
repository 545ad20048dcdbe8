/*
 * Android Service that runs a socket server reachable only over loopback. Binding starts a
 * MainServerThread on the port from ShellCommands, and the returned ServerBinder lets clients
 * stop, start or restart it, read the port and get a fresh token. The thread and its ServerSocket
 * are static, so one server exists per process: startServer does nothing while serverThread is
 * non-null, and stopThread clears it and closes the socket so a later start can create a new one.
 * Each accepted connection goes to a new HttpRequestHandlerImp on its own thread, carrying the
 * token current at that moment, and status and errors are posted to mHandler, which shows them as
 * toasts.
 */
package com.galtaria.eloan.baseh5plugin.plugin.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.UUID;

public class ServerService extends Service {

    private static final String TAG = ServerService.class.getSimpleName();
    /**
     * Passed to ServerSocket as the backlog of pending connections; it does not limit how many
     * request threads run, since every accepted socket gets its own thread.
     */
    private static final int DEFAULT_MAX_CLIENT = 10;
    public static final int DEFAULT_PORT = 8080;
    public static final String EXTRAS_SERVER_PORT = "server_port";
    /**
     * Static, so the running thread and socket are shared by every instance of this service in the
     * process.
     */
    private static MainServerThread serverThread;
    private static ServerSocket serverSocket;
    private Handler mHandler;
    private int mPort;

    /**
     * Volatile because getToken writes it on the binder caller's thread while the accept loop
     * reads it on the server thread.
     */
    private volatile String token;
    /**
     * Wall-clock milliseconds of the latest getToken call.
     */
    public static long start;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        //获取服务端口号
        mPort = ShellCommands.getAvailablePort();
        // Every bind calls this, but if a thread from an earlier bind is still running,
        // startServer returns false and nothing new starts.
        startServer(mPort);

        // Each control method posts a message to mHandler, so the toast is shown on the thread
        // that created the handler.
        return new ServerBinder() {
            @Override
            public void stopServer() {
                // With no running thread, stop does nothing and shows no toast.
                if (serverThread != null) {
                    serverThread.stopThread();
                    mHandler.sendEmptyMessage(MESSAGE_STOP_SERVER);
                }
            }

            @Override
            public void startServer() {
                ServerService.this.startServer(mPort);
                // The toast is posted even when startServer returned false because a server was
                // already running.
                mHandler.sendEmptyMessage(MESSAGE_START_SERVER);
            }

            @Override
            public void restartServer() {
                if (serverThread != null) {
                    // stopThread nulls serverThread, which lets the next startServer create a new
                    // thread; the old thread exits once its closed socket makes accept throw.
                    serverThread.stopThread();
                }
                ServerService.this.startServer(mPort);
                mHandler.sendEmptyMessage(MESSAGE_RESTART_SERVER);
            }

            @Override
            public int getServerPort() {
                return mPort;
            }

            @Override
            public String getToken() {
                // Every call replaces the token: connections already accepted keep the token they
                // were given, and later ones receive this new one.
                token = UUID.randomUUID().toString();
                Log.d("sys", "request uuid");
                start = System.currentTimeMillis();
                return ServerService.this.token;
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "start server");
        // The no-argument Handler binds to the thread running onCreate, the main thread for a
        // Service, so the toasts are made there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String text = null;
                switch (msg.what) {
                    case MESSAGE_START_SERVER:
                        text = "启动服务";
                        break;
                    case MESSAGE_STOP_SERVER:
                        text = "停止服务";
                        break;
                    case MESSAGE_RESTART_SERVER:
                        text = "重启服务";
                        break;
                    case MESSAGE_ERROR:
                        // obj is a String set by sendMessage or by run.
                        text = msg.obj.toString();
                        break;
                }
                if (text != null)
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onDestroy() {
        // Closes the socket so the static thread does not keep holding the port after the service
        // is destroyed.
        if (serverThread != null) {
            serverThread.stopThread();
        }
        super.onDestroy();
        Log.i(TAG, "serverService destroy");
    }

    private boolean startServer(int port) {
        boolean created = false;
        // The guard uses the static reference, so it holds across binds and across service
        // instances.
        if (serverThread == null) {
            serverThread = new MainServerThread(port);
            serverThread.start();
            created = true;
            Log.i(TAG, "ServerThread create and start port:" + port);
        } else {
            Log.i(TAG, "ServerThread is not null then not start");
        }
        return created;
    }


    private static final int MESSAGE_START_SERVER = 0x0101;/*启动服务*/
    private static final int MESSAGE_STOP_SERVER = 0x0102;/*停止服务*/
    private static final int MESSAGE_RESTART_SERVER = 0x0103;/*重启服务*/
    private static final int MESSAGE_ERROR = 0x0104;/*异常*/

    /**
     * Lets the server thread report errors as toasts through mHandler.
     */
    private void sendMessage(String m) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_ERROR;
        msg.obj = m;
        mHandler.sendMessage(msg);
    }

    private class MainServerThread extends Thread {
        /**
         * Volatile because stopThread clears it from another thread while run checks it between
         * accepts.
         */
        private volatile boolean mRun = true;
        private int mPort;

        /**
         * Names request threads Request0, Request1 and so on; it is touched only on this thread.
         */
        private int id = 0;

        public MainServerThread(int port) {
            super("WebServer");
            this.mPort = port;
        }

        /**
         * It shares this monitor with run's setup block. The mRun check makes repeated calls
         * no-ops.
         */
        public synchronized void stopThread() {
            if (mRun && serverThread != null) {
                mRun = false;
                serverThread = null;
                try {
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error close serverSocket", e);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void run() {
            Log.i(TAG, "serverThread running");
            try {
                // If stopThread already ran, return without binding; otherwise the socket exists
                // before stopThread can take the lock, so stopThread will close it.
                synchronized (this) {
                    if (!mRun) {
                        return;
                    }
                    // Bound to the loopback address with a backlog of DEFAULT_MAX_CLIENT, so only
                    // processes on the device can connect.
                    serverSocket = new ServerSocket(mPort, DEFAULT_MAX_CLIENT, InetAddress.getLoopbackAddress());
                }
            } catch (IOException e) {
                Log.e(TAG, "Error create serverSocket on port 8080", e);
                e.printStackTrace();
                // The static reference is cleared only if it still points here, so a newer thread
                // is not dropped and a later startServer can retry.
                synchronized (this) {
                    mRun = false;
                    if (serverThread == this) {
                        serverThread = null;
                    }
                }
                return;
            }
            while (mRun) {
                Socket socket;
                try {
                    // This blocks; when stopThread closes serverSocket, the call throws
                    // SocketException, which ends the thread.
                    socket = serverSocket.accept();

                    Log.i(TAG, "accept client:" + socket.getInetAddress().getHostName());
                } catch (SocketException se) {
                    Log.w(TAG, "ServerSocket close");//for serverSocket.close()
                    return;
                } catch (IOException e) {
                    Log.e(TAG, "Error accept client", e);
                    sendMessage("Error accept client");
                    e.printStackTrace();
                    return;
                }
                try {
                    // A failure while handing off one connection is reported, and the loop keeps
                    // accepting.
                    HttpRequestHandler requestHandler = new HttpRequestHandlerImp();
                    requestHandler.setSocket(socket);
                    requestHandler.setToken(token);
                    Thread thread = new Thread(requestHandler, "Request" + id++);
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage("exception:" + e.getMessage());
                }
            }

            // Reached only when mRun was found false after a handler was started.
            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.obj = "Socket Service closed";
            mHandler.sendMessage(msg);
        }
    }

    /**
     * onBind returns an anonymous subclass that closes over this service's port, token and
     * handler.
     */
    public abstract static class ServerBinder extends Binder {
        public abstract void stopServer();

        public abstract void startServer();

        public abstract void restartServer();

        public abstract int getServerPort();

        public abstract String getToken();
    }
}
