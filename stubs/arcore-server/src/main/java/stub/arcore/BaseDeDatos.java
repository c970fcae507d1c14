package stub.arcore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.init.ScriptUtils;
import org.springframework.stereotype.Component;

// The served catalogue database: the program's schema migrations plus seed/catalogo.sql, zipped once on first request.
@Component
public class BaseDeDatos {
    @Value("${arcore.datos}")
    private Path carpeta;
    @Value("${arcore.db.usuario}")
    private String usuario;
    @Value("${arcore.db.clave:}")
    private String clave;
    @Value("${arcore.db.esquema}")
    private String esquema;
    @Value("${arcore.url}")
    private String url;
    private File zip;

    synchronized File zip() throws Exception {
        if (zip != null) {
            return zip;
        }
        Path dir = Files.createDirectories(carpeta.toAbsolutePath().resolve("basedatos"));
        Path db = dir.resolve("catalogo.mv.db");
        Files.deleteIfExists(db);
        List<Resource> esquemas = Arrays.stream(new PathMatchingResourcePatternResolver().getResources("classpath*:db/migration/*.sql"))
                .filter(r -> r.getFilename().matches(esquema))
                .sorted(Comparator.comparingInt(r -> Integer.parseInt(r.getFilename().replaceAll("^V(\\d+)__.*", "$1"))))
                .collect(Collectors.toList());
        if (esquemas.isEmpty()) {
            throw new IllegalStateException("No hay migraciones de esquema en classpath:db/migration");
        }
        try (Connection c = DriverManager.getConnection("jdbc:h2:file:" + dir.resolve("catalogo") + ";MODE=LEGACY", usuario, clave)) {
            for (Resource r : esquemas) {
                ScriptUtils.executeSqlScript(c, new EncodedResource(r, StandardCharsets.UTF_8));
            }
            ScriptUtils.executeSqlScript(c, new EncodedResource(new ClassPathResource("seed/catalogo.sql"), StandardCharsets.UTF_8));
            // The account pages and the ad PDFs point at this server.
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO configuracion (id, finalidad, variable, valor) VALUES (?, ?, ?, ?)")) {
                Object[][] filas = {{205, "cuentaCorriente", "cuentacorriente.html"}, {206, "cuentasBancarias", "cuentasbancarias.html"}};
                for (Object[] f : filas) {
                    ps.setObject(1, f[0]);
                    ps.setString(2, "CuentaCorriente");
                    ps.setObject(3, f[1]);
                    ps.setString(4, url + "/paginas/" + f[2]);
                    ps.executeUpdate();
                }
            }
            try (PreparedStatement ps = c.prepareStatement("UPDATE publicidad SET urlPdf = CONCAT(?, urlPdf) WHERE urlPdf <> ''")) {
                ps.setString(1, url + "/paginas/");
                ps.executeUpdate();
            }
        }
        File z = dir.resolve("catalogo.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(z))) {
            out.putNextEntry(new ZipEntry(db.getFileName().toString()));
            Files.copy(db, out);
            out.closeEntry();
        }
        zip = z;
        return zip;
    }
}
