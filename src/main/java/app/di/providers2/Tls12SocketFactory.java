/*
 * Wraps another SSLSocketFactory and passes every creation call and cipher-suite query through to
 * it, changing only the sockets it returns.
 */
package app.di.providers2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Delegating socket factory that restricts every created SSL socket to TLS 1.2.
 */
public class Tls12SocketFactory extends SSLSocketFactory {
  /**
   * setEnabledProtocols replaces the socket's whole protocol list, so this single entry switches
   * off every other version.
   */
  private static final String[] enabledProtocols = {"TLSv1.2"};
  private final SSLSocketFactory delegate;

  /**
   * Package-private, so only code in app.di.providers2 can wrap a delegate.
   */
  Tls12SocketFactory(SSLSocketFactory delegate) {
    this.delegate = delegate;
  }

  private Socket enableTls12(Socket socket) {
    // Plain sockets pass through unchanged; only SSLSocket instances have their protocols
    // narrowed.
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
    }
    return socket;
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    // Layers over an existing socket; autoClose is forwarded to the delegate unchanged.
    return enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    // Cipher suites are not restricted here; only the protocol version changes.
    return this.delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return this.delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return enableTls12(this.delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTls12(this.delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls12(this.delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTls12(this.delegate.createSocket(address, port, localAddress, localPort));
  }
}
