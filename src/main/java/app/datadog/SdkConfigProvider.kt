package app.datadog

internal object SdkConfigProvider : () -> k3.a_2 {

  override fun invoke(): k3.a_2 {
    val clientToken = p2.a_2.p
    val environment = p2.a_2.n
    val core = l3.a_2.h

    // When core.a reads false, the initialization message goes to k3.a_2.b and n3.f_2 becomes the
    // writer instead of an n3.c_2.
    val writer: n3.d_2 = if (!core.a.get()) {
      k3.a_2.b(
        h3.c_2.b,
        "Datadog has not been initialized.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
        null,
        null,
        6
      )
      n3.f_2()
    } else {
      n3.c_2(
        m3.c_2(clientToken, environment, null, p2.a_2.j, p2.a_2.s, p2.a_2.o),
        core.c.a(),
        false,
        false,
        e3.a_2(1.0f)
      )
    }

    val sdkConfiguration = k3.a_2(writer)

    // Set after construction, so the key is present whichever writer branch ran.
    sdkConfiguration.a["human-readable-id"] = "demotaxi"
    return sdkConfiguration
  }
}
