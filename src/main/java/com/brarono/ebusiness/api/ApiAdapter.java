/*
 * Builds Retrofit service objects for the base URL held in HostConfig.HOST. Each service uses an
 * OkHttp client that logs full request and response bodies, waits up to 30 seconds to connect or
 * read, and retries after connection failures. Separately, the class supplies an SSL socket
 * factory. Its trust manager first runs the platform's default X.509 checks on the server chain,
 * then requires the first certificate's RSA public key, written as hex, to equal a fixed string.
 * The two methods share no state, and create reads HOST only at the moment it is called.
 */
package com.brarono.ebusiness.api;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Api适配
 */
public class ApiAdapter {

    /**
     * create RetrofitApp Service
     *
     * @param className Retrofit service interface
     */
    public static <T> T create(Class<T> className) {
        // Level.BODY makes the interceptor log headers and complete bodies for every call made
        // through this client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        //通过level设置Interceptor的输出行为
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时为30s
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(interceptor);
        // A new client and Retrofit instance are built on every call, so HOST is read now and
        // later changes to it do not reach services already created. A base URL that has a path
        // must end in "/", or Retrofit's builder throws IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(HostConfig.HOST)
                .addConverterFactory(GsonConverterFactory.create())//使用gson标记解析内容
                .client(builder.build())
                .build().create(className);
    }

    /**
     * Throws if a TLS SSLContext cannot be obtained or initialised.
     */
    public static SSLSocketFactory getSSLSocketFactory() throws Exception {
        X509TrustManager trustAllCert =
                new X509TrustManager() {
                    // Compared, ignoring case, with the hex form of the server key's encoded bytes
                    // at the end of checkServerTrusted.
                    public static final String PUB_KEY = "3082010a0282010100d52ff5dd432b3a05113ec1a7065fa5a80308810e4e181cf14f7598c8d553cccb7d5111fdcdb55f6ee84fc92cd594adc1245a9c4cd41cbe407a919c5b4d4a37a012f8834df8cfe947c490464602fc05c18960374198336ba1c2e56d2e984bdfb8683610520e417a1a9a5053a10457355cf45878612f04bb134e3d670cf96c6e598fd0c693308fe3d084a0a91692bbd9722f05852f507d910b782db4ab13a92a7df814ee4304dccdad1b766bb671b6f8de578b7f27e76a2000d8d9e6b429d4fef8ffaa4e8037e167a2ce48752f1435f08923ed7e2dafef52ff30fef9ab66fdb556a82b257443ba30a93fda7a0af20418aa0b45403a2f829ea6e4b8ddbb9987f1bf0203010001";

                    // Client chains are not examined; the method returns without action.
                    @Override
                    public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                            throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
                            throws CertificateException {
                        // A null or empty chain surfaces as IllegalArgumentException rather than
                        // CertificateException.
                        if (x509Certificates == null) {
                            throw new IllegalArgumentException(
                                    "checkServerTrusted:x509Certificate array isnull");
                        }

                        if (!(x509Certificates.length > 0)) {
                            throw new IllegalArgumentException(
                                    "checkServerTrusted: X509Certificate is empty");
                        }

                        // Only an authType equal to "RSA" in any letter case gets past this point;
                        // null or any other value fails before the system checks run.
                        if (!(null != authType && authType.equalsIgnoreCase("RSA"))) {
                            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
                        }

                        // Perform customary SSL/TLS checks
                        try {
                            TrustManagerFactory tmf =
                                    TrustManagerFactory.getInstance("X509");
                            // Passing a null KeyStore makes the factory use the platform's default
                            // trust store.
                            tmf.init((KeyStore) null);

                            // Every default manager must accept the chain; a rejection or a failed
                            // cast is caught below.
                            for (TrustManager trustManager : tmf.getTrustManagers()) {
                                ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
                            }
                        } catch (Exception e) {
                            // Wrapping keeps the original failure as the cause while meeting the
                            // method's declared CertificateException.
                            throw new CertificateException(e);
                        }

                        // Hack ahead: BigInteger and toString(). We know a DER encoded Public Key
                        // starts
                        // with 0×30 (ASN.1 SEQUENCE and CONSTRUCTED), so there is no leading 0×00 to
                        // drop.
                        RSAPublicKey pubKey = (RSAPublicKey) x509Certificates[0].getPublicKey();
                        // The bytes are read as one positive number, so only leading zero digits
                        // could vanish. Every later byte keeps its two hex digits, and the result
                        // is lowercase, hence the case-insensitive comparison.
                        String encoded = new BigInteger(1 /* positive */, pubKey.getEncoded()).toString(16);
                        // On a mismatch, the message carries both the expected and the received
                        // hex strings.
                        if (!PUB_KEY.equalsIgnoreCase(encoded)) {
                            throw new CertificateException("checkServerTrusted: Expected public key: "
                                    + PUB_KEY + ", got public key:" + encoded);
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // An empty array means no issuers are advertised to the peer.
                        return new X509Certificate[0];
                    }
                };

        SSLContext sc = SSLContext.getInstance("TLS");
        // This manager is the only trust manager, so a server chain must pass both the default
        // checks and the key comparison.
        sc.init(null, new TrustManager[]{trustAllCert}, new SecureRandom());
        return sc.getSocketFactory();
    }
}
