// Stand-in for Facebook SDK's GraphResponse.
package com.facebook;

public class GraphResponse {
}
