/*
 * Declares access to CryptoUtils secret-key sets plus a validity check; the signing and root
 * lookups may throw GeneralSecurityException.
 */
package app.api;

import app.util2.CryptoUtils;

import java.security.GeneralSecurityException;

public interface CertificateProvider {
  CryptoUtils.SecretKeys getCertificate();

  CryptoUtils.SecretKeys getSigningCertificate() throws GeneralSecurityException;

  boolean isValid();

  CryptoUtils.SecretKeys getRootCertificate() throws GeneralSecurityException;
}
