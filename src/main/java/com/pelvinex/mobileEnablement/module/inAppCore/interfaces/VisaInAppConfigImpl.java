package com.pelvinex.mobileEnablement.module.inAppCore.interfaces;

import android.content.Context;

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfigInterface;
import com.pelvinex.mobileEnablement.module.inAppCore.ApplicationContextProvider;
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig;
import com.pelvinex.mobileEnablement.module.inAppCore.InAppMultiCardCacheManager;
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration;
import com.pelvinex.mobileEnablement.validatePayloadService.data.MultiCardCacheManager;
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration;

/**
 * Each getter reads AppConfig.INSTANCE or ApplicationContextProvider.INSTANCE, so any instance of
 * this class behaves the same.
 */
public final class VisaInAppConfigImpl implements VisaInAppConfigInterface {

    /**
     * Provides the environment configuration.
     *
     * If useRuntimeInfo is true, the configuration is resolved through AppConfig
     * together with runtime values; otherwise the stored environment configuration is returned.
     *
     * @return The environment configuration object.
     */
    @Override
    public EnvironmentConfiguration getEnvironmentConfiguration(boolean useRuntimeInfo) {
        if (useRuntimeInfo) {
            Object[] args = {AppConfig.INSTANCE};
            // Get runtime information such as memory size
            int memoryFree = (int) Runtime.getRuntime().freeMemory();
            // maxMemory is the heap limit, not the current heap size. Both long values are
            // narrowed to int.
            int memoryTotal = (int) Runtime.getRuntime().maxMemory();
            // Free memory is read twice, so the two arguments may differ. The result is cast
            // without a check, so a return of any other type throws ClassCastException.
            return (EnvironmentConfiguration) AppConfig.resolveEnvironment(android.os.Process.myUid(), memoryFree,
                    (int) Runtime.getRuntime().freeMemory(), args, memoryTotal, 280523970, -280523965);
        } else {
            return AppConfig.INSTANCE.environmentConfiguration();
        }
    }

    /**
     * Provides the HTTP configuration.
     *
     * This method returns the HTTP configuration instance.
     *
     * @return The HTTP configuration instance.
     */
    @Override
    public HttpConfiguration getHttpConfiguration() {
        return AppConfig.INSTANCE.httpConfiguration();
    }

    /**
     *  Provides the application context.
     *
     * @return The application context.
     */
    @Override
    public Context getApplicationContext() {
        return ApplicationContextProvider.INSTANCE.getContext();
    }

    /**
     * Provides the correlation ID.
     *
     * @return The correlation ID.
     */
    @Override
    public String getCorrelationId() {
        return AppConfig.INSTANCE.getCorrelationId();
    }

    /**
     *  Clears the session data.
     */
    @Override
    public void clearSessionData() {
        AppConfig.INSTANCE.clearSession();
    }

    /**
     *  Clears the app configuration data.
     */
    @Override
    public void clearAppConfig() {
        AppConfig.INSTANCE.resetConfig();
        AppConfig.INSTANCE.clearStoredConfig();
    }

    /**
     * Provides the environment of the sdk.
     *
     * @return The environment of the sdk.
     */
    @Override
    public String getEnvironment() {
        // Throws NullPointerException while the core is not configured.
        return AppConfig.INSTANCE.inAppConfig().getEnvironment().name();
    }

    /**
     * Provides the device id.
     *
     * @return The device id.
     */
    @Override
    public String getDeviceId() {
        return AppConfig.INSTANCE.getDeviceId();
    }

    /**
     * Retrieves the MultiCardCacheManager used for in-app multi-card operations.
     *
     * @return A {@link MultiCardCacheManager} instance for multi-card caching.
     */
    @Override
    public MultiCardCacheManager getMultiCardCacheManager() {
        // A new manager on each call still reads the same cache, because every manager delegates
        // to AppConfig.INSTANCE.
        return new InAppMultiCardCacheManager();
    }

}
