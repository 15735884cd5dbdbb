// Stand-in for the sign-in client's type of the same name: a verified SAML token.
package com.vmware.vim.sso.client;

public interface SamlToken {
}
