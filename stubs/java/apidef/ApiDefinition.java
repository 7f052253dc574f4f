// Stands in for Play services' Api: an API's name, the builder of its service client and its client key.
package apidef;

import builders.ClientBuilder;

import com.google.android.gms.common.api.Api;

public final class ApiDefinition {
    public final String name;
    public final ClientBuilder builder;
    public final Api.ClientKey key;

    public ApiDefinition(String name, ClientBuilder builder, Api.ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
