package com.jetbrains.ls.responses;

/** The licence server's answer to a request for an agreement text. */
public class ObtainAgreementResponse {
}
