/*
 * Boots the Spring application whose controller forwards SfOrderApi requests to the SF XML service
 * through SfClient.
 */
package com.eltavel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SfOrderApplication {
    public static void main(String[] args) {
        SpringApplication.run(SfOrderApplication.class, args);
    }
}
