// Stand-in for the component manager's binding type of the same name: the health of a service.
package com.vmware.vim.binding.cis.cm.monitor;

public interface HealthStatus {
   enum Code {
      GREEN, YELLOW, RED
   }
}
